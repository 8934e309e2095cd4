/*
 * Exercises the vector and word-score types from CentralFactory. It covers cosine similarity,
 * shared-feature counts, sorting, consolidating and pruning of feature vectors, scores with an
 * initial value, word-by-word consolidation of context vectors, ordering of similarity pairs, and
 * the growing similarity matrix.
 */
package ob.operators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import ob.core.CentralFactory;
import ob.core.Feature;
import ob.core.FeatureVector;
import ob.core.NumericFeature;
import ob.nlp.MatrixWordSimilarity;
import ob.nlp.Word;
import ob.nlp.WordImpl;
import ob.nlp.WordScores;
import ob.nlp.WordSimilarity;
import ob.nlp.corpus.ContextVectors;
import ob.nlp.penn.PennPOS;

public class VectorOperationsTest {

	/**
	 * The arguments alternate a feature name and a Double value, so an int literal as a value
	 * would fail the cast.
	 */
	private static FeatureVector vector(Object... namesAndValues) {
		FeatureVector vector = CentralFactory.getFeatureVector();
		for (int i = 0; i < namesAndValues.length; i += 2)
			vector.set(new NumericFeature((String) namesAndValues[i]), (Double) namesAndValues[i + 1]);
		return vector;
	}

	private static Word word(String text) {
		return new WordImpl(text, null);
	}

	@Test
	public void cosineAndCommonFeatures() {
		FeatureVector v1 = vector("a", 1.0, "b", 2.0, "c", 2.0);
		FeatureVector v2 = vector("b", 3.0, "c", 4.0, "d", 12.0);
		// (2*3 + 2*4) / (3 * 13)
		assertEquals(14.0 / 39.0, new CosineSimilarity().getValue(v1, v2), 1e-12);
		// The empty vector has norm 0, so the cosine is 0. Only b and c are shared, so
		// CommonFeatures gives 2.
		assertEquals(0.0, new CosineSimilarity().getValue(v1, CentralFactory.getFeatureVector()), 0.0);
		assertEquals(2.0, new CommonFeatures().getValue(v1, v2), 0.0);
	}

	@Test
	public void featureVectorsSortConsolidateAndPrune() {
		// After consolidation the values are a 2, b 2, c 5 and d 0.5. Sorting is ascending, and a
		// comes before b on their tie even though b was set first.
		FeatureVector v1 = vector("b", 2.0, "a", 2.0, "c", 1.0);
		v1.consolidate(vector("c", 4.0, "d", 0.5));
		List<String> names = new ArrayList<String>();
		for (Feature feature : v1.getSortedFeatures())
			names.add(feature.getName());
		assertEquals("[d, a, b, c]", names.toString());
		assertEquals(5.0, v1.getValue(new NumericFeature("c")), 0.0);
		// Only d is below 2.0, so a feature equal to the limit stays. The norm is then sqrt(4 + 4
		// + 25).
		v1.removeFeaturesBelow(2.0);
		assertEquals(3, v1.size());
		assertEquals(Math.sqrt(33.0), v1.euclideanNorm(), 1e-12);
	}

	@Test
	public void wordScoresStartFromTheInitialScore() {
		// The initial score 1.0 applies only to words that get incremented: cat reaches 1 + 2 + 2
		// = 5, while dog stays absent.
		WordScores scores = CentralFactory.getWordScores(1.0);
		scores.increment(word("cat"), 2.0);
		scores.increment(word("cat"), 2.0);
		assertEquals(5.0, scores.getScore(word("cat")), 0.0);
		assertNull(scores.getScore(word("dog")));
		assertEquals(1, scores.getWords().size());
	}

	@Test
	public void contextVectorsConsolidateWordByWord() {
		ContextVectors vectors = CentralFactory.getContextVectors();
		vectors.setVector(word("cat"), vector("a", 1.0));
		ContextVectors other = CentralFactory.getContextVectors();
		other.setVector(word("cat"), vector("a", 2.0));
		other.setVector(word("dog"), vector("b", 3.0));
		// Shared words add their features, 1 + 2 = 3 for cat, and words found only in other, like
		// dog, are taken over.
		vectors.consolidate(other);
		assertEquals(3.0, vectors.getVector(word("cat")).getValue(new NumericFeature("a")), 0.0);
		assertEquals(3.0, vectors.getVector(word("dog")).getValue(new NumericFeature("b")), 0.0);
	}

	@Test
	public void wordSimilaritiesKeepPairsInOrderOfValue() {
		WordSimilarity similarity = CentralFactory.getWordSimilarity();
		similarity.set(word("a"), word("b"), 0.4);
		similarity.set(word("a"), word("c"), 0.9);
		assertEquals(0.4, similarity.get(word("a"), word("b")), 0.0);
		assertNull(similarity.get(word("b"), word("a")));
		assertEquals(word("c"), similarity.getSimilarities().iterator().next().getWord2());
		WordSimilarity consolidated = CentralFactory.getWordSimilarity();
		consolidated.consolidate(similarity);
		assertEquals(2, consolidated.size());
		// A pair set again keeps only its new value, in its new place.
		similarity.set(word("a"), word("b"), 0.95);
		assertEquals(2, similarity.size());
		assertEquals(word("b"), similarity.getSimilarities().iterator().next().getWord2());
		// Words with the same text but other tags make other pairs.
		similarity.set(new WordImpl("a", PennPOS.FACTORY.getPos(PennPOS.SIMPLE_NOUN_PREFIX)), word("b"), 0.95);
		assertEquals(3, similarity.size());
	}

	@Test
	public void matrixSimilarityGrowsAndKeepsValues() {
		MatrixWordSimilarity matrix = new MatrixWordSimilarity();
		matrix.set(word("a"), word("b"), 0.7);
		for (int i = 0; i < 1000; i++)
			matrix.set(word("w" + i), word("a"), 0.1);
		assertEquals(0.7, matrix.get(word("a"), word("b")), 0.0);
		assertEquals(0.0, matrix.get(word("b"), word("a")), 0.0);
		assertNull(matrix.get(word("a"), word("z")));
		assertEquals(1001, matrix.getSecondWords(word("a")).size());
	}
}
