/*
 * Static lookup tables of English token classes, filled once when the class loads; each check is
 * an exact, case-sensitive set match.
 */
package ob.nlp;

import java.util.HashSet;
import java.util.Set;

public class English {

	private static Set<String> _contractions;
	private static Set<String> _punctuation;
	private static Set<String> _sentenceEndPunctuation;

	static {
		// Holds contraction suffixes as separate tokens, such as the "n't" in "do n't"; a whole
		// word such as "don't" does not match.
		_contractions = new HashSet<String>();
		_contractions.add("'d");
		_contractions.add("'ll");
		_contractions.add("'m");
		_contractions.add("n't");
		_contractions.add("'re");
		_contractions.add("'s");
		_contractions.add("'ve");

		_punctuation = new HashSet<String>();
		_punctuation.add(".");
		_punctuation.add(",");
		_punctuation.add("!");
		_punctuation.add("?");
		_punctuation.add(";");
		_punctuation.add(":");
		_punctuation.add("-");
		
		// A subset of the punctuation set: only these three end a sentence.
		_sentenceEndPunctuation = new HashSet<String>();
		_sentenceEndPunctuation.add(".");
		_sentenceEndPunctuation.add("!");
		_sentenceEndPunctuation.add("?");
	}

	public static boolean isContraction(String word) {
		return _contractions.contains(word);
	}

	public static boolean isPunctuation(String word) {
		return _punctuation.contains(word);
	}
	
	public static boolean isSentenceEndWord(String word) {
		return _sentenceEndPunctuation.contains(word);
	}
}
