package ob.nlp.wordNet;

import java.util.Collection;

import ob.nlp.POS;

/**
 * Synset lookup by lemma. A null POS searches every part of speech.
 */
public interface WordNet {
	/**
	 * Convenience method for calling getSynsets(word, null)
	 * @see getSynsets(String word, POS pos)
	 */
	Collection<Synset> getSynsets(String word);
	
	/**
	 * Returns all synsets associated with the @param word, with a @param pos POS
	 * 
	 * @param word String word/lemma
	 * @param pos POS part-of-speech, may be null
	 * @return All synset associated with query
	 */
	Collection<Synset> getSynsets(String word, POS pos);
}
