/*
 * Runs the whole program end to end. It writes a complex corpus and a simple corpus from one
 * sentence template, runs "create" with window 2, and checks each file the steps leave in the
 * working directory. It then runs "simplify" on a two-line input and compares the printed text.
 * run captures standard output while main executes.
 */
package fensaRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.Random;
import java.util.SortedMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ob.nlp.Word;
import ob.nlp.WordImpl;
import ob.nlp.WordScores;
import ob.nlp.WordSimilarity;
import ob.util.IOUtils;

public class MainTest {

	private static final String[] SUBJECTS = {"officer", "farmer", "teacher", "doctor", "student", "soldier", "driver", "lawyer"};
	private static final String[] ADJECTIVES = {"new", "old", "large", "small", "cheap", "red", "blue", "green"};
	private static final String[] OBJECTS = {"ticket", "car", "house", "book", "horse", "coat", "boat", "table"};
	private static final String[] TIMES = {"today", "tomorrow", "yesterday"};

	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();

	/**
	 * The seed of 1 makes both corpora the same on every run, so the similarity and complexity
	 * thresholds below are reproducible.
	 */
	private Random _random = new Random(1);

	private String pick(String[] words) {
		return words[_random.nextInt(words.length)];
	}

	/**
	 * Every sentence has the same frame, so the verbs share contexts and get similar vectors.
	 * Repeating a verb in the argument list raises how often it is drawn.
	 */
	private void writeCorpus(File file, String... verbs) throws IOException {
		file.getParentFile().mkdirs();
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 400; i++)
			text.append("The ").append(pick(SUBJECTS)).append(" will ").append(pick(verbs)).append(" the ")
					.append(pick(ADJECTIVES)).append(" ").append(pick(OBJECTS)).append(" ").append(pick(TIMES)).append(".\n");
		Files.write(file.toPath(), text.toString().getBytes());
	}

	/**
	 * System.out is restored in finally, so a failing main still leaves later output going to the
	 * console.
	 */
	static String run(String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			Main.main(args);
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	private static Word word(String text) {
		return new WordImpl(text, null);
	}

	private static String path(File dir, String name) {
		return new File(dir, name).getPath();
	}

	@Test
	public void createsRulesAndSimplifiesWithThem() throws IOException {
		File corpus = _folder.newFolder("corpus");
		File work = new File(_folder.getRoot(), "work");
		// All four verbs are equally likely in the complex corpus. In the simple corpus get and
		// buy are each 4 of 10 draws and obtain and purchase 1 each, which makes obtain rarer
		// there.
		writeCorpus(new File(corpus, "complex/a.txt"), "obtain", "purchase", "get", "buy");
		writeCorpus(new File(corpus, "simple/a.txt"), "get", "get", "get", "get", "buy", "buy", "buy", "buy", "obtain", "purchase");

		run("create", corpus.getPath(), work.getPath(), "2");

		// The first batch file, with suffix .1, must already hold a vector for obtain after
		// outputVectors.
		assertNotNull(IOUtils.readContextVectors(path(work, "temp/vectors_n2.txt.1")).getVector(word("obtain")));
		assertTrue(IOUtils.readContextVectors(path(work, "all_vectors_n2.txt")).getVector(word("obtain")).size() >= 10);
		assertNotNull(IOUtils.readContextVectors(path(work, "all_vectors_n2.filtered.txt")).getVector(word("get")));
		WordSimilarity similarity = IOUtils.loadSimilarities(path(work, "similarity_n2.txt"));
		// The pair may be stored in either order, so both orders are looked up.
		assertTrue(Utils.coalesce(similarity.get(word("obtain"), word("get")), similarity.get(word("get"), word("obtain"))) >= 0.4);
		assertNotNull(IOUtils.loadSimilarities(path(work, "similarity_n2.filtered.txt")).get(word("obtain"), word("get")));
		assertNotNull(IOUtils.readWordScores(path(work, "complex_counts.txt")).getScore(word("obtain")));
		assertNotNull(IOUtils.readWordScores(path(work, "simple_counts.txt")).getScore(word("obtain")));
		WordScores complexity = IOUtils.readWordScores(path(work, "complexity.txt"));
		// obtain must score as more complex than get because it is rarer in the simple corpus.
		assertTrue(complexity.getScore(word("obtain")) > complexity.getScore(word("get")));
		Map<Word, SortedMap<Double, Word>> rules = IOUtils.readRules(path(work, "rules_n2.txt"));
		assertTrue(rules.get(word("obtain")).containsValue(word("get")));
		// Rules for obtained and obtains appear although the corpus holds only base verb forms, so
		// create also derives rules for inflected forms.
		assertTrue(rules.get(word("obtained")).containsValue(word("got")));
		assertTrue(rules.get(word("obtains")).containsValue(word("gets")));
		assertNotNull(IOUtils.readContextVectors(path(work, "rules_vectors_n2.txt")).getVector(word("get")));

		File input = _folder.newFile("input.txt");
		Files.write(input.toPath(), "The farmer will obtain the cheap car tomorrow.\nThe dog sleeps in the sun.\n".getBytes());
		// Each token is followed by a space, the period is split off, and the line with no rule
		// word comes back otherwise unchanged.
		assertEquals("The farmer will get the cheap car tomorrow . \nThe dog sleeps in the sun . \n",
				run("simplify", work.getPath(), input.getPath(), "2"));
	}
}
