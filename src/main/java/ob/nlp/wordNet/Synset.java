package ob.nlp.wordNet;

import java.util.Collection;

import ob.nlp.POS;

/**
 * A WordNet synset as seen by the rest of the code; getPos reports the tag in the project's own
 * POS type.
 */
public interface Synset {
	POS getPos();
	
	/**
	 * Returns the collection of words that make up this synset
	 * 
	 * @return All synonyms of this synset
	 */
	Collection<String> getSynonyms();
	
	/**
	 * Returns all synsets which are hypernyms of this synset
	 * 
	 * @return All hypernyms of this synset
	 */
	Collection<Synset> getHypernyms();
	
	/**
	 * Returns all synsets which are hyponyms of this synset
	 * 
	 * @return All hyponyms of this synset
	 */
	Collection<Synset> getHyponyms();
}
