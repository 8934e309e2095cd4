/*
 * Checks that the default stop-word list contains "the" but not "river".
 */
package ob.nlp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StopWordsFromFilesTest {

	@Test
	public void readsTheDefaultList() {
		StopWords stopWords = new StopWordsFromFiles();
		assertTrue(stopWords.isStopWord(new WordImpl("the", null)));
		assertFalse(stopWords.isStopWord(new WordImpl("river", null)));
	}
}
