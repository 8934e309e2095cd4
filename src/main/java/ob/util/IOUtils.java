/*
 * Reads and writes tab-separated text files for word similarities, word scores, rules and context
 * vectors, with each reader parsing the layout its matching writer produces. Small private helpers
 * open, read, write and close files and rethrow checked IO exceptions as RuntimeException. Words
 * are stored by text alone and read back through CentralFactory with a null POS. The write methods
 * replace an existing file, while the append methods add to its end.
 */
package ob.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import ob.core.CentralFactory;
import ob.core.Feature;
import ob.core.FeatureVector;
import ob.core.NumericFeature;
import ob.nlp.Word;
import ob.nlp.WordScores;
import ob.nlp.WordSimilarity;
import ob.nlp.corpus.ContextVectors;

public class IOUtils {
	/**
	 * Separates a feature name from its value inside a context-vector column, so feature names
	 * must contain neither this separator nor a tab.
	 */
	private static final String FEATURE_SCORE_SEPERATOR = "::";
	private static final String TAB_DELIM = "\t";
	private static final String EOL = "\n";
	
	/**
	 * Loads similarities that were saved by @see writeWordSimilarity
	 */
	public static WordSimilarity loadSimilarities(String filename) {
		WordSimilarity similarity = CentralFactory.getWordSimilarity();
		
		BufferedReader reader = getBufferedReader(filename);
		while (ready(reader)) {
			// Each line holds word1, word2 and the value separated by tabs, as similarityToString
			// writes it; extra columns are ignored.
			String[] tokens = readLine(reader).split(TAB_DELIM);
			// This is checked only when assertions are enabled; otherwise a short line fails with
			// an index error below.
			assert tokens.length == 3;
			String word1 = tokens[0];
			String word2 = tokens[1];
			String simStr = tokens[2]; 
			Double sim = Double.parseDouble(simStr);
			similarity.set(parseWord(word1), parseWord(word2), sim);
		}
		close(reader);
		
		return similarity;
	}

	private static BufferedReader getBufferedReader(String filename) {
		try {
			return new BufferedReader(new FileReader(filename));
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	private static String readLine(BufferedReader reader) {
		try {
			return reader.readLine();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static void close(BufferedReader reader) {
		try {
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static boolean ready(BufferedReader reader) {
		try {
			return reader.ready();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static WordScores readWordScores(String file) {
		WordScores scores = CentralFactory.getWordScores();
		
		// Expects a word, a tab and a score on each line, as writeWordScores produces; columns
		// past the second are ignored.
		for (String line : Utils.readLines(file)) {
			String[] items = line.split(TAB_DELIM);
			scores.set(parseWord(items[0]), Double.parseDouble(items[1]));
		}
		
		return scores;
	}
	
	public static void writeWordSimilarity(String file, WordSimilarity wordSimilarity) {
		BufferedWriter writer = getBufferedWriter(file);
		
		for (WordSimilarity.Similarity sim : wordSimilarity.getSimilarities())
			write(writer, similarityToString(sim) + EOL);
		
		close(writer);
	}

	private static BufferedWriter getBufferedWriter(String file) {
		try {
			return new BufferedWriter(new FileWriter(file));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	private static BufferedWriter getAppendBufferedWriter(String file) {
		try {
			return new BufferedWriter(new FileWriter(file, true));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static void write(BufferedWriter writer, String string) {
		try {
			writer.write(string);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static void close(BufferedWriter writer) {
		try {
			writer.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static String similarityToString(WordSimilarity.Similarity sim) {
		// The value is written in Double's string form, which Double.parseDouble reads back in
		// loadSimilarities.
		return writeWord(sim.getWord1()) + TAB_DELIM + writeWord(sim.getWord2()) + TAB_DELIM + sim.getValue();
	}

	private static String writeWord(Word word) {
		return word.getText();
	}
	
	/** default pos = null */
	private static Word parseWord(String text) {
		// Only the text survives a write and a read, so a word's POS is lost on the round trip.
		return CentralFactory.getWord(text, null);
	}

	public static void writeWordScores(String file, WordScores scores) {
		BufferedWriter writer = getBufferedWriter(file);
		
		for (Word word : scores.getWords())
			write(writer, word.getText() + TAB_DELIM + scores.getScore(word) + EOL);
		
		close(writer);
	}
	
	public static void writeRules(String file, Map<Word, Map<Double, Word>> rules) {
		BufferedWriter writer = getBufferedWriter(file);
		
		// Each line is the word, then for each score a tab, the target word, a tab and the score,
		// in the inner map's iteration order.
		for (Word word : rules.keySet()) {
			write(writer, writeWord(word));
			Map<Double, Word> wordRules = rules.get(word);
			for (Double d : wordRules.keySet())
				write(writer, TAB_DELIM + wordRules.get(d) + TAB_DELIM + d);
			write(writer, EOL);
		}
		
		close(writer);
	}
	
	public static Map<Word, SortedMap<Double, Word>> readRules(String file) {
		// The outer keys are Words in a TreeMap, so Word must be comparable; a repeated first
		// column replaces the earlier line's rules.
		Map<Word, SortedMap<Double, Word>> rules = new TreeMap<Word, SortedMap<Double, Word>>();
		
		for (String line : Utils.readLines(file)) {
			String[] items = line.split(TAB_DELIM);
			Word word1 = parseWord(items[0]);
			// Keyed by score, so targets sort by ascending score and two targets with an equal
			// score keep only the later one; cat, dog 0.5, fox 0.5 yields {0.5=fox}.
			SortedMap<Double, Word> wordRule = new TreeMap<Double, Word>();
			// Items after the word are read as target and score pairs; an unpaired last item makes
			// items[i+1] go out of range.
			for (int i=1; i < items.length; i=i+2) {
				Word word2 = parseWord(items[i]);
				Double d = Double.parseDouble(items[i+1]);
				wordRule.put(d, word2);
			}
			rules.put(word1, wordRule);
		}
		
		return rules;
	}
	
	
	//context formats
	
	// word<TAB>feat1<::>score<TAB>feat2<::>score...
	
	public static void writeContextVectors(String fileName, ContextVectors cv) {
		BufferedWriter writer = getBufferedWriter(fileName);
		
		for (Word word : cv.getWords()) {
			FeatureVector vector = cv.getVector(word);
			String line = word.toString();
			// Features are written in getSortedFeatures order, one tab-separated name::value
			// column each.
			for (Feature feature : vector.getSortedFeatures()) {
				line += TAB_DELIM + feature.getName() + FEATURE_SCORE_SEPERATOR + vector.getValue(feature);
			}
			write(writer, line + EOL);
		}
		
		close(writer);
	}
	
	public static ContextVectors readContextVectors(String fileName) {
		ContextVectors vectors = CentralFactory.getContextVectors();
		
		for (String line : Utils.readLines(fileName)) {
			String[] items = line.split(TAB_DELIM);
			Word word = parseWord(items[0]);
			FeatureVector vector = CentralFactory.getFeatureVector();
			
			for (int i=1; i < items.length; i++) {
				// For example, pos::0.5 splits into pos and 0.5; a name containing :: would shift
				// the value and break parsing.
				String[] featureAndScore = items[i].split(FEATURE_SCORE_SEPERATOR);
				// Every feature is rebuilt as a NumericFeature from its name, whatever its type
				// was when written.
				Feature feature = new NumericFeature(featureAndScore[0]);
				double value = Double.parseDouble(featureAndScore[1]);
				vector.set(feature, value);
			}
			
			vectors.setVector(word, vector);
		}
		
		return vectors;
	}

	public static void appendContextVectors(ContextVectors cv, String fileName) {
		BufferedWriter writer = getAppendBufferedWriter(fileName);
		
		for (Word word : cv.getWords()) {
			FeatureVector vector = cv.getVector(word);
			String line = word.toString();
			// only the last 100 sorted features are written
			int skip = vector.getFeatures().size() - 100;
			// For example, 130 features make skip 30, so the loop passes over the first 30 sorted
			// features; with 40 features skip starts at -60 and all of them are written.
			for (Feature feature : vector.getSortedFeatures()) {
				if(skip-- > 0) continue;
				line += TAB_DELIM + feature.getName() + FEATURE_SCORE_SEPERATOR + vector.getValue(feature);
			}
			write(writer, line + EOL);
		}
		
		close(writer);
	}
	
	public static void appendWordSimilarity(String file, WordSimilarity wordSimilarity) {
		// The lines share writeWordSimilarity's format, so loadSimilarities can read a file built
		// by several appends.
		BufferedWriter writer = getAppendBufferedWriter(file);
		for (WordSimilarity.Similarity sim : wordSimilarity.getSimilarities())
			write(writer, similarityToString(sim) + EOL);
		close(writer);
	}
	
	/**
	 * Appends the @param lines to the @param file
	 * <p>
	 * Already adds '\n'
	 * 
	 * @param file
	 * @param lines
	 */
	public static void appendLinesToFile(String file, List<String> lines) {
		// Opening in append mode creates the file if it is absent.
		BufferedWriter writer = getAppendBufferedWriter(file);
		for (String line : lines) {
			write(writer, line + EOL);
		}
		close(writer);
	}
}
