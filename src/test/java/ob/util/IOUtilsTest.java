/*
 * Writes word scores, rules, context vectors and similarities to files in a temporary folder and
 * reads each back. It also checks that appending context vectors keeps the 100 highest features of
 * a vector, and that reading a missing file throws.
 */
package ob.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ob.core.CentralFactory;
import ob.core.FeatureVector;
import ob.core.NumericFeature;
import ob.nlp.Word;
import ob.nlp.WordImpl;
import ob.nlp.WordScores;
import ob.nlp.WordSimilarity;
import ob.nlp.corpus.ContextVectors;

public class IOUtilsTest {

	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();

	private String file(String name) {
		return new File(_folder.getRoot(), name).getPath();
	}

	private static Word word(String text) {
		return new WordImpl(text, null);
	}

	@Test
	public void writesAndReadsWordScoresRulesAndVectors() {
		WordScores scores = CentralFactory.getWordScores();
		scores.set(word("cat"), 0.25);
		IOUtils.writeWordScores(file("scores"), scores);
		assertEquals(0.25, IOUtils.readWordScores(file("scores")).getScore(word("cat")), 0.0);

		// Rules map a source word to its targets keyed by score. They read back as a sorted map in
		// ascending score order.
		Map<Word, Map<Double, Word>> rules = new TreeMap<Word, Map<Double, Word>>();
		Map<Double, Word> targets = new TreeMap<Double, Word>();
		targets.put(0.5, word("get"));
		targets.put(0.9, word("buy"));
		rules.put(word("obtain"), targets);
		IOUtils.writeRules(file("rules"), rules);
		SortedMap<Double, Word> read = IOUtils.readRules(file("rules")).get(word("obtain"));
		assertEquals("{0.5=get, 0.9=buy}", read.toString());

		ContextVectors vectors = CentralFactory.getContextVectors();
		FeatureVector vector = CentralFactory.getFeatureVector();
		vector.set(new NumericFeature("dog"), 2.0);
		vector.set(new NumericFeature("fish"), 1.0);
		vectors.setVector(word("cat"), vector);
		IOUtils.writeContextVectors(file("vectors"), vectors);
		FeatureVector readVector = IOUtils.readContextVectors(file("vectors")).getVector(word("cat"));
		assertEquals(2, readVector.size());
		assertEquals(2.0, readVector.getValue(new NumericFeature("dog")), 0.0);

		WordSimilarity similarity = CentralFactory.getWordSimilarity();
		similarity.set(word("get"), word("obtain"), 0.75);
		IOUtils.writeWordSimilarity(file("similarity"), similarity);
		// Writing and then appending the same similarity stores the pair twice, and loading still
		// yields 0.75.
		IOUtils.appendWordSimilarity(file("similarity"), similarity);
		assertEquals(0.75, IOUtils.loadSimilarities(file("similarity")).get(word("get"), word("obtain")), 0.0);
	}

	@Test
	public void appendKeepsTheHundredHighestFeatures() {
		ContextVectors vectors = CentralFactory.getContextVectors();
		FeatureVector vector = CentralFactory.getFeatureVector();
		for (int i = 1; i <= 120; i++)
			vector.set(new NumericFeature("f" + i), i);
		vectors.setVector(word("cat"), vector);
		IOUtils.appendContextVectors(vectors, file("vectors"));
		FeatureVector read = IOUtils.readContextVectors(file("vectors")).getVector(word("cat"));
		assertEquals(100, read.size());
		assertEquals(null, read.getValue(new NumericFeature("f20")));
		assertEquals(21.0, read.getValue(new NumericFeature("f21")), 0.0);
	}

	@Test(expected = RuntimeException.class)
	public void aMissingFileThrows() {
		IOUtils.readWordScores(file("missing"));
	}
}
