/*
 * Wraps the Stanford PTB tokenizer to turn raw text into tokens, space-joined token strings and
 * sentences, and adds string helpers that stem words, fold accented letters to ASCII and strip
 * bracket, quote and slash characters. Each tokenizing method calls getStanfordWords on its own
 * input, so no state is shared between calls and no call order is required.
 */
package ob.nlp.util;

import edu.stanford.nlp.ling.Word;
import edu.stanford.nlp.process.PTBTokenizer;
import edu.stanford.nlp.process.WordToSentenceProcessor;
import edu.stanford.nlp.process.WordTokenFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class NlpUtils {
	
	public static final String SPACE = " ";
	/**
	 * removeEnclosures deletes every occurrence of these characters anywhere in the word, not just
	 * at its ends, so f(x) becomes fx.
	 */
	public static final String[] ENCLOSURES = {"(", ")", "{", "}", "[", "]", "\""};
	/**
	 * Backslash and forward slash; removing both deletes the tokenizer's escaped slash whole, so
	 * and\/or becomes andor.
	 */
	public static final String[] GARBAGE = {"\\", "/"};
	
	public NlpUtils() {}
	
	public static String preprocess(String text) {
		// Tokens are rejoined with single spaces and the trailing space is trimmed, so empty or
		// blank text yields an empty string.
		String cleanText = "";
		
		for (Word word : getStanfordWords(text)) {
			cleanText = cleanText + word + SPACE;
		}
		cleanText = cleanText.trim();
		
		return cleanText;
	}
	
	public static List<String> splitSentences(String text) {
		List<Word> words = getStanfordWords(text);
		WordToSentenceProcessor<Word> processor = new WordToSentenceProcessor<Word>();	
		// Sentences are cut after sentence-final tokens, and the period is a token of its own, so
		// "Hi there. Bye." gives "Hi there ." and "Bye .".
		List<List<Word>> sents = processor.process(words);
		List<String> sentences = new ArrayList<String>();
		
		for (List<Word> sent : sents) {
			String sentence = "";
			for (Word w : sent) {
				sentence = sentence + w + SPACE;
			}
			sentence = sentence.trim();
			sentences.add(sentence);
		}
		
		return sentences;
	}
	
	/**
	 * A new tokenizer is built on each call, so every public method tokenizes its input
	 * again. Slashes come escaped as "\/", as SimpleWordExtractor expects.
	 */
	private static List<Word> getStanfordWords(String text) {
		return new PTBTokenizer<Word>(new StringReader(text), new WordTokenFactory(), "escapeForwardSlashAsterisk=true").tokenize();
	}
	
	public static List<String> getWords(String text) {
		List<String> stringWords = new ArrayList<String>();
		
		for (Word word : getStanfordWords(text)) {
			stringWords.add(word.word());
		}
		
		return stringWords;
	}
	
	public static String stem(String word) {
		return Porter.stripAffixes(word);
	}

	public static String normalizeLetters(String word) {
		// Each listed character is mapped to plain ASCII, and a ligature to two letters. Every
		// replacement yields ASCII, so the order of the steps does not matter. Characters not
		// listed, including capitals missing from the list, pass through unchanged.
		String w = word;
		w = w.replace("\u00e0", "a");
		w = w.replace("\u00e8", "e");
		w = w.replace("\u00ec", "i");
		w = w.replace("\u00f2", "o");
		w = w.replace("\u00f9", "u");
		w = w.replace("\u00e1", "a");
		w = w.replace("\u00e9", "e");
		w = w.replace("\u00ed", "i");
		w = w.replace("\u00f3", "o");
		w = w.replace("\u00fa", "u");
		w = w.replace("\u00fd", "y");
		w = w.replace("\u00e2", "a");
		w = w.replace("\u00ea", "e");
		w = w.replace("\u00ee", "i");
		w = w.replace("\u00f4", "o");
		w = w.replace("\u00fb", "u");
		w = w.replace("\u00e4", "a");
		w = w.replace("\u00eb", "e");
		w = w.replace("\u00ef", "i");
		w = w.replace("\u00f6", "o");
		w = w.replace("\u00fc", "u");
		w = w.replace("\u00e3", "a");
		w = w.replace("\u00f5", "o");
		w = w.replace("\u00f1", "n");
		w = w.replace("\u00e5", "a");
		w = w.replace("\u00f8", "o");
		w = w.replace("\u00e7", "c");
		w = w.replace("\u0161", "s");
		w = w.replace("\u017e", "z");
		w = w.replace("\u00e6", "ae");
		w = w.replace("\u0153", "oe");
		w = w.replace("\u00df", "ss");
		w = w.replace("\u00de", "th");
		w = w.replace("\u00f0", "th");
		return w;
	}
	
	public static String removeEnclosures(String word) {
		String proc = word;
		
		for (String enclosure : ENCLOSURES) {
			proc = proc.replace(enclosure, "");
		}
		
		return proc;
	}

	public static String removeGarbage(String word) {
		String proc = word;
		
		for (String garbage : GARBAGE) {
			proc = proc.replace(garbage, "");
		}
		
		return proc;
	}
}
