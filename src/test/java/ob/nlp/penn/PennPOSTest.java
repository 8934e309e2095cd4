/*
 * Checks Penn Treebank tags from PennPOS.FACTORY: the stem each tag reduces to, its class
 * predicates, and the mapping to and from JWNL WordNet parts of speech.
 */
package ob.nlp.penn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ob.nlp.POSFactory;
import ob.nlp.wordNet.jwnl.JwnlUtils;

public class PennPOSTest {

	@Test
	public void classifiesTagsAndStemsThem() {
		POSFactory factory = PennPOS.FACTORY;
		// Tags reduce to a shared stem. VBD becomes VB, NNS and even the pronoun become N, and JJR
		// becomes JJ.
		assertEquals("VB", factory.getPos("VBD").getStem());
		assertEquals("N", factory.getPos("NNS").getStem());
		assertEquals("N", factory.getPronoun().getStem());
		assertEquals("JJ", factory.getPos("JJR").getStem());
		assertEquals("IN", factory.getPreposition().getStem());
		assertTrue(factory.getPos("NNPS").isPluralSimpleNoun());
		assertTrue(factory.getPos("NNPS").isProperNoun());
		assertFalse(factory.getPos("NN").isPluralSimpleNoun());
		assertTrue(factory.getPos("WP$").isWhDeterminerOrPronoun());
	}

	@Test
	public void mapsToAndFromWordNet() {
		assertEquals(net.didion.jwnl.data.POS.VERB, JwnlUtils.toJwnlPos(PennPOS.FACTORY.getPos("VBZ")));
		// A pronoun tag maps to the WordNet noun category, matching its N stem.
		assertEquals(net.didion.jwnl.data.POS.NOUN, JwnlUtils.toJwnlPos(PennPOS.FACTORY.getPos("PRP")));
		assertEquals(net.didion.jwnl.data.POS.ADVERB, JwnlUtils.toJwnlPos(PennPOS.FACTORY.getPos("RBR")));
		// Mapping back from WordNet gives the base tags JJ and NN.
		assertEquals("JJ", JwnlUtils.fromJwnlPos(net.didion.jwnl.data.POS.ADJECTIVE).getString());
		assertEquals("NN", JwnlUtils.fromJwnlPos(net.didion.jwnl.data.POS.NOUN).getString());
	}

	/**
	 * DT has no WordNet category, so the mapping throws a RuntimeException.
	 */
	@Test(expected = RuntimeException.class)
	public void refusesATagWithNoWordNetCategory() {
		JwnlUtils.toJwnlPos(PennPOS.FACTORY.getPos("DT"));
	}
}
