/*
 * Adapts a JWNL synset to the project's Synset interface. Its words become lemma strings, its
 * hypernym and hyponym pointers become new wrappers, and its JWNL part of speech becomes a Penn
 * tag through JwnlUtils.
 */
package ob.nlp.wordNet.jwnl;

import java.util.ArrayList;
import java.util.Collection;

import net.didion.jwnl.JWNLException;
import net.didion.jwnl.data.Pointer;
import net.didion.jwnl.data.PointerType;
import net.didion.jwnl.data.Word;

import ob.nlp.POS;
import ob.nlp.wordNet.Synset;

public class JwnlSynset implements Synset {

	private net.didion.jwnl.data.Synset _synset;
	
	public JwnlSynset(net.didion.jwnl.data.Synset synset) {
		_synset = synset;
	}
	
	@Override
	public String toString() {
		return _synset.toString();
	}
	
	/* (non-Javadoc)
	 * @see ob.nlp.wordNet.Synset#getSynonyms()
	 */
	@Override
	public Collection<String> getSynonyms() {
		Word[] words = _synset.getWords();
		
		// Lemmas keep the synset's word order, and duplicates are not removed.
		Collection<String> synonyms = new ArrayList<String>(words.length);
		
		for (Word word : words)
			synonyms.add(word.getLemma());
		
		return synonyms;
	}

	/* (non-Javadoc)
	 * @see ob.nlp.wordNet.Synset#getHypernyms()
	 */
	@Override
	public Collection<Synset> getHypernyms() {
		return getRelatedSynsets(PointerType.HYPERNYM);
	}
	
	/* (non-Javadoc)
	 * @see ob.nlp.wordNet.Synset#getHyponyms()
	 */
	@Override
	public Collection<Synset> getHyponyms() {
		return getRelatedSynsets(PointerType.HYPONYM);
	}
	
	private Collection<Synset> getRelatedSynsets(PointerType type) {
		Collection<Synset> synsets = new ArrayList<Synset>();
		
		// Each pointer of the given type becomes a fresh wrapper, so repeated calls build new
		// objects. Because equals is not overridden, these compare unequal to wrappers from
		// earlier calls. A lookup failure is rethrown unchecked.
		for (Pointer pointer : _synset.getPointers(type)) {
			try {
				synsets.add(new JwnlSynset(pointer.getTargetSynset()));
			} catch (JWNLException e) {
				throw new RuntimeException(e);
			}
		}
		
		return synsets;
	}

	/* (non-Javadoc)
	 * @see ob.nlp.wordNet.Synset#getPos()
	 */
	@Override
	public POS getPos() {
		return JwnlUtils.fromJwnlPos(_synset.getPOS());
	}
}
