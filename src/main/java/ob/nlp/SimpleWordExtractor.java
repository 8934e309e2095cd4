/*
 * Splits text into words, lowercases and normalizes each one, then filters them into terms; every
 * word it produces has a null POS.
 */
package ob.nlp;

import java.util.ArrayList;
import java.util.List;

import ob.core.CentralFactory;
import ob.nlp.util.NlpUtils;

public class SimpleWordExtractor implements WordExtractor {

	@Override
	public List<Word> extractWords(String text) {
		List<String> wordStrs = NlpUtils.getWords(text);
		List<Word> words = new ArrayList<Word>();
		
		for (String wordStr : wordStrs) {
			String[] strs;
			// A literal backslash-slash splits a token in two, so "and\/or" becomes "and" and
			// "or".
			if (wordStr.contains("\\/")) {
				strs = wordStr.split("\\\\/");
			} else {
				strs = new String[] { wordStr };
			}
			
			for (String part : strs) {
				String normalized = NlpUtils.normalizeLetters(part.toLowerCase());

				words.add(CentralFactory.getWord(normalized, null));
			}
		}
		
		return new SimpleWordsToTerms().wordsToTerms(words);
	}
}
