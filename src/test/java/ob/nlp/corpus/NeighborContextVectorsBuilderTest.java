/*
 * Builds context vectors from word lists. Features are named after the neighbour plus a suffix for
 * the window, such as _1n or _2b3a. Counts add up over repeated occurrences.
 */
package ob.nlp.corpus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ob.core.FeatureVector;
import ob.core.StringFeature;
import ob.nlp.Word;
import ob.nlp.WordImpl;

public class NeighborContextVectorsBuilderTest {

	private static List<Word> words(String text) {
		List<Word> words = new ArrayList<Word>();
		for (String s : text.split(" "))
			words.add(new WordImpl(s, null));
		return words;
	}

	@Test
	public void addsEveryOccurrenceToTheWordsVector() {
		ContextVectors vectors = new NeighborContextVectorsBuilder(1).buildVectors(words("cat dog cat fish"));
		FeatureVector cat = vectors.getVector(new WordImpl("cat", null));
		assertEquals(2.0, cat.getValue(new StringFeature("dog_1n")), 0.0);
		assertEquals(1.0, cat.getValue(new StringFeature("fish_1n")), 0.0);
	}

	@Test
	public void leavesStopWordsOutUnlessAsked() {
		NeighborContextVectorsBuilder builder = new NeighborContextVectorsBuilder(2, 3);
		ContextVectors vectors = builder.buildVectors(words("red the fox ran far away home"));
		FeatureVector fox = vectors.getVector(new WordImpl("fox", null));
		assertNull(vectors.getVector(new WordImpl("the", null)));
		assertEquals(4, fox.size());
		assertEquals(1.0, fox.getValue(new StringFeature("away_2b3a")), 0.0);
		assertNull(fox.getValue(new StringFeature("home_2b3a")));
		builder.setUseContextStopWords(true);
		fox = builder.buildVectors(words("red the fox ran far away home")).getVector(new WordImpl("fox", null));
		assertEquals(1.0, fox.getValue(new StringFeature("the_2b3a")), 0.0);
	}
}
