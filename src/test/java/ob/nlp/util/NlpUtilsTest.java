/*
 * Checks NlpUtils. Tokens split off punctuation and contractions, so don't becomes do n't.
 * Preprocessing joins tokens with single spaces, and sentences are split after end marks. Stemming
 * removes suffixes, and letters lose accents, with ß becoming ss.
 */
package ob.nlp.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class NlpUtilsTest {

	@Test
	public void tokenisesPreprocessesAndSplitsSentences() {
		String text = "The cat sat.  Dogs don't bark!";
		assertEquals(Arrays.asList("The", "cat", "sat", ".", "Dogs", "do", "n't", "bark", "!"), NlpUtils.getWords(text));
		assertEquals("The cat sat . Dogs do n't bark !", NlpUtils.preprocess(text));
		assertEquals(Arrays.asList("The cat sat .", "Dogs do n't bark !"), NlpUtils.splitSentences(text));
	}

	@Test
	public void stemsAndNormalisesLetters() {
		assertEquals("connect", NlpUtils.stem("connections"));
		assertEquals("run", NlpUtils.stem("running"));
		assertEquals("cafe", NlpUtils.normalizeLetters("caf\u00e9"));
		assertEquals("strasse", NlpUtils.normalizeLetters("stra\u00dfe"));
	}
}
