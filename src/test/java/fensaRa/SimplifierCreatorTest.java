/*
 * Exercises single SimplifierCreator steps on small hand-written files. Each step reads and writes
 * files named after the window inside a temporary folder. creator() points the corpus at
 * root/corpus and the working directory at the root. Each test seeds only the inputs its step
 * reads.
 */
package fensaRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ob.core.FeatureVector;
import ob.core.NumericFeature;
import ob.nlp.WordImpl;
import ob.nlp.WordScores;
import ob.nlp.corpus.ContextVectors;
import ob.util.IOUtils;

public class SimplifierCreatorTest {

	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();

	private File write(String name, String text) throws IOException {
		File file = new File(_folder.getRoot(), name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	private SimplifierCreator creator(int window) {
		SimplifierCreator creator = new SimplifierCreator(new File(_folder.getRoot(), "corpus").getPath(), _folder.getRoot().getPath());
		creator.setWindow(window);
		return creator;
	}

	private ContextVectors vectors(String name) {
		return IOUtils.readContextVectors(new File(_folder.getRoot(), name).getPath());
	}

	private static double value(FeatureVector vector, String feature) {
		Double value = vector.getValue(new NumericFeature(feature));
		return value == null ? 0 : value;
	}

	@Test
	public void countsFullSymmetricWindowsUpToTheEndOfEachFile() throws IOException {
		write("corpus/complex/a.txt", "alpha bravo charlie\ndelta echo foxtrot\n");
		write("corpus/complex/b.txt", "golf hotel india\n");
		write("rules_n2.txt", "charlie\tdelta\t0.9\n");
		creator(2).outputVectors();
		creator(2).outputRulesVectors();
		for (String file : new String[] {"temp/vectors_n2.txt.1", "rules_vectors_n2.txt"}) {
			FeatureVector charlie = vectors(file).getVector(new WordImpl("charlie", null));
			assertEquals(4, charlie.size());
			assertEquals(1.0, value(charlie, "echo"), 0.0);
			assertEquals(1.0, value(vectors(file).getVector(new WordImpl("delta", null)), "foxtrot"), 0.0);
		}
		assertNull(vectors("temp/vectors_n2.txt.1").getVector(new WordImpl("hotel", null)));
	}

	@Test
	public void consolidationClosesTheBatchAtEachFilesLastLine() throws IOException {
		write("temp/vectors_n5.txt.1", "alpha\tx::2\ty::3\nbeta\tx::2\n");
		write("temp/vectors_n5.txt.2", "gamma\tz::4\nalpha\tx::5\n");
		creator(5).consolidateVectors();
		ContextVectors all = vectors("all_vectors_n5.txt");
		assertEquals(3, all.size());
		assertEquals(7.0, value(all.getVector(new WordImpl("alpha", null)), "x"), 0.0);
		assertEquals(4.0, value(all.getVector(new WordImpl("gamma", null)), "z"), 0.0);
	}

	@Test
	public void vectorFilterKeepsShortFrequentWordNetWords() throws IOException {
		String features = "";
		for (int i = 0; i < 10; i++)
			features += "\tf" + i + "::2";
		write("all_vectors_n5.txt", "river" + features + "\nxyzzy" + features + "\ncity\tf1::2\n"
				+ "pneumonoultramicroscopicsilicovolcanoconiosis" + features + "\n");
		creator(5).wordNetVectorFilter();
		ContextVectors filtered = vectors("all_vectors_n5.filtered.txt");
		assertEquals(1, filtered.size());
		assertNotNull(filtered.getVector(new WordImpl("river", null)));
	}

	@Test
	public void similarityFilterTakesAPairStoredInEitherOrder() throws IOException {
		write("similarity_n5.txt", "get\tobtain\t0.998\n");
		creator(5).wordNetSimilarityFilter();
		assertEquals(0.998, IOUtils.loadSimilarities(new File(_folder.getRoot(), "similarity_n5.filtered.txt").getPath())
				.get(new WordImpl("obtain", null), new WordImpl("get", null)), 0.0);
	}

	@Test
	public void complexityScoresTheRarestWordsButNotTheUnseen() throws IOException {
		write("simple_counts.txt", "get\t0.5\nobtain\t0.01\nbuy\t0.3\n");
		write("complex_counts.txt", "get\t0.3\nobtain\t0.2\nbuy\t0.1\nrare\t0.05\n");
		creator(5).outputComplexityScores();
		WordScores complexity = IOUtils.readWordScores(new File(_folder.getRoot(), "complexity.txt").getPath());
		assertEquals(3, complexity.size());
		// length / 7 over the simple frequency times the simple vocabulary size
		assertEquals(6 / 7.0 / (0.01 * 3), complexity.getScore(new WordImpl("obtain", null)), 1e-9);
		assertEquals(3 / 7.0 / (0.5 * 3), complexity.getScore(new WordImpl("get", null)), 1e-9);
	}
}
