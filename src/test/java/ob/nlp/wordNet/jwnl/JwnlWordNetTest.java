/*
 * Checks WordNet lookups through JwnlWordNet. The first sense of obtain lists itself and has a
 * hypernym containing get. Inflected forms such as obtained are found, unknown words give no
 * senses, and a lookup by part of speech returns only senses of that part.
 */
package ob.nlp.wordNet.jwnl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collection;

import org.junit.Test;

import ob.nlp.penn.PennPOS;
import ob.nlp.wordNet.Synset;
import ob.nlp.wordNet.WordNet;

public class JwnlWordNetTest {

	private WordNet _wordNet = JwnlWordNet.getInstance();

	@Test
	public void findsSynonymsAndHypernyms() {
		Synset first = _wordNet.getSynsets("obtain").iterator().next();
		assertTrue(first.getSynonyms().contains("obtain"));
		boolean hasGet = false;
		for (Synset hypernym : first.getHypernyms())
			hasGet |= hypernym.getSynonyms().contains("get");
		assertTrue(hasGet);
		assertFalse(_wordNet.getSynsets("obtained").isEmpty());
		assertTrue(_wordNet.getSynsets("xyzzy").isEmpty());
	}

	@Test
	public void looksUpByPartOfSpeech() {
		Collection<Synset> synsets = _wordNet.getSynsets("dog", PennPOS.FACTORY.getSimpleNounSingular());
		assertFalse(synsets.isEmpty());
		for (Synset synset : synsets)
			assertTrue(synset.getPos().isNoun());
		assertFalse(synsets.iterator().next().getHyponyms().isEmpty());
		// Asking for dog as an adjective gives an empty collection rather than an error.
		assertTrue(_wordNet.getSynsets("dog", PennPOS.FACTORY.getPos(PennPOS.ADJECTIVE_PREFIX)).isEmpty());
	}
}
