/*
 * Provides shared file input and output helpers that rethrow checked IO exceptions as
 * RuntimeException. Also provides the context scoring used during simplification.
 * similarityInContext combines the two vector helpers. It takes the overlap of two word vectors
 * and compares it with a vector of features counted from the words around one position.
 * equalContextWord and getContextWords let callers align raw tokens with that context word list.
 */
package fensaRa;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ob.core.CentralFactory;
import ob.core.Feature;
import ob.core.FeatureVector;
import ob.core.NumericFeature;
import ob.nlp.SimpleWordExtractor;
import ob.nlp.SimpleWordsToTerms;
import ob.nlp.Word;
import ob.operators.CosineSimilarity;

public class Utils {
	
	public static void printUsedMemory() {
		long free = Runtime.getRuntime().freeMemory();
		long total = Runtime.getRuntime().totalMemory();
		long used = total - free;
		System.out.println("Used memory: " + used + " of " + total); 
	}
	
	public static void close(BufferedWriter writer) {
		try {
			writer.close();
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static void write(BufferedWriter writer, String string) {
		try {
			writer.write(string);
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static void close(BufferedReader reader) {
		try {
			reader.close();
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static BufferedReader getBufferedFileReader(File file) {
		try {
			return new BufferedReader(new FileReader(file));
		}
		catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static BufferedWriter getBufferedFileWriter(File file) {
		try {
			return new BufferedWriter(new FileWriter(file));
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static String readLine(BufferedReader reader) {
		try {
			return reader.readLine(); 
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static boolean ready(BufferedReader reader) {
		try {
			return reader.ready(); 
		}
		catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Reads lines while the reader reports ready, buffering the whole file in memory; a missing
	 * file surfaces as a RuntimeException from getBufferedFileReader.
	 */
	public static List<String> readLines(File file) {
		List<String> lines = new ArrayList<String>();
		BufferedReader reader = getBufferedFileReader(file);
		while (ready(reader)) {
			lines.add(readLine(reader));
		}
		close(reader);
		return lines;
	}
	
	public static String formatDouble(Double d) {
		return NumberFormat.getInstance().format(d);
	}
	
	public static <T> T coalesce(T value, T defaultValue) {
		return (value == null ? defaultValue : value);
	}
	
	/**
	 * Compares both sides lower-cased, scanning the whole collection in the worst case.
	 */
	public static boolean containsIgnoreCase(Collection<String> strings, String target) {
		for (String s : strings)
			if (s.toLowerCase().equals(target.toLowerCase()))
				return true;
		return false;
	}

	/**
	 * Keeps only features present in both vectors, each with the smaller of its two values; e.g.
	 * {a:3, b:1} and {a:2, c:5} give {a:2}.
	 */
	public static FeatureVector getCommonFeatures(FeatureVector vector1, FeatureVector vector2) {
		FeatureVector commonVector = CentralFactory.getFeatureVector();
		for (Feature feature : vector1.getFeatures()) {
			if (vector2.getFeatures().contains(feature)) {
				double value = Math.min(vector1.getValue(feature), vector2.getValue(feature));
				commonVector.set(feature, value);
			}
		}
		return commonVector;
	}
	
	/**
	 * Builds the context vector around the given index; featuresName is an
	 * underscore separated list of n (neighbours), a (after) and b (before) windows.
	 */
	public static FeatureVector makeContextVector(List<Word> context, int index, String featuresName) {
		FeatureVector vector = CentralFactory.getFeatureVector();
		// E.g. "n2_a1" at index 3 of six words: n2 counts words 1, 2, 4 and 5 by text, skipping
		// stop words, and a1 adds word 4 as a feature ending "_0b1a".
		String[] featureNames = featuresName.split("_");
		for (String featureName : featureNames) {
			// Names with any other prefix add nothing; the text after the prefix must parse as an
			// integer or parseInt throws.
			if (featureName.startsWith("n")) {
				int window = Integer.parseInt(featureName.substring(1));
				int start = Math.max(0, index-window);
				// Bounds are clamped to the list, so a window near either end simply covers fewer
				// words.
				int end = Math.min(context.size(), index+window+1);
				for (int i=start; i<end; i++) {
					if (i == index) continue;
					Word word = context.get(i);
					if (StopWords.isStopWord(word)) continue;
					Feature feature = new NumericFeature(word.getText());
					vector.increment(feature, 1);
				}
			}
			// After and before windows keep stop words and encode the window size in the feature
			// name, so they never collide with plain neighbour features.
			if (featureName.startsWith("a")) {
				int a = Integer.parseInt(featureName.substring(1));
				int end = Math.min(context.size(), index+a+1);
				for (int i=index+1; i<end; i++) {
					Word word = context.get(i);
					Feature feature = new NumericFeature(word + "_0b" + a + "a");
					vector.increment(feature, 1);
				}
			}
			if (featureName.startsWith("b")) {
				int b = Integer.parseInt(featureName.substring(1));
				int start = Math.max(0, index-b);
				for (int i=start; i<index; i++) {
					Word word = context.get(i);
					Feature feature = new NumericFeature(word + "_" + b + "b0a");
					vector.increment(feature, 1);
				}
			}
		}
		return vector;
	}
	
	public static boolean equalContextWord(String contextWord, String word) {
		if  (contextWord.equalsIgnoreCase(word))
			return true;
		// A context token containing "#N#" matches any word with at least one digit, such as
		// "2010" or "3rd".
		if  (contextWord.contains("#N#") && hasDigits(word))
			return true;
		return false;
	}
	
	public static boolean hasDigits(String word) {
		for (char c : word.toCharArray())
			if (Character.isDigit(c))
				return true;
		return false;
	}
	
	public static List<Word> getContextWords(String line) {
		List<Word> words = new SimpleWordExtractor().extractWords(line);
		return new SimpleWordsToTerms().wordsToTerms(words);
	}
	
	public static double similarityInContext(FeatureVector candidateVector, FeatureVector wordVector, List<Word> context, int index, String featuresName) {
		FeatureVector commonVector = Utils.getCommonFeatures(candidateVector, wordVector);
		FeatureVector contextVector = Utils.makeContextVector(context, index, featuresName);
		// The score comes from CosineSimilarity applied to the overlap vector and the freshly
		// built context vector.
		return new CosineSimilarity().getValue(commonVector, contextVector);
	}

}
