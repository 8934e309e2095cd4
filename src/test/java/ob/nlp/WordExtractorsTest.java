/*
 * Checks extractor output: lowercase tokens with brackets and punctuation dropped, numbers as #N#,
 * ordinals as #NTH#, accents removed, and slashes splitting a token.
 */
package ob.nlp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WordExtractorsTest {

	@Test
	public void stanfordExtractorGivesLowercasedTerms() {
		assertEquals("[the, big, dog, paid, #N#, dollars, on, the, #NTH#, really]",
				new StanfordPTBWordExtractor().extractWords("The (big) Dog paid 3,000 dollars on the 21st, [really].").toString());
	}

	@Test
	public void simpleExtractorNormalisesLettersAndSplitsSlashes() {
		assertEquals("[cafe, and, or, tea, #N#, #N#, x]",
				new SimpleWordExtractor().extractWords("Caf\u00e9 and/or tea 1/2 {x}").toString());
	}
}
