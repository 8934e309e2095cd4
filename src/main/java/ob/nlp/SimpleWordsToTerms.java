/*
 * Cleans each word's text, replaces the first match of each number pattern with a placeholder, and
 * drops words that are still unsuitable; the words that remain keep their original POS.
 */
package ob.nlp;

import java.util.ArrayList;
import java.util.List;

import ob.core.CentralFactory;
import ob.nlp.util.NlpUtils;

public class SimpleWordsToTerms implements WordsToTerms {

	@Override
	public List<Word> wordsToTerms(List<Word> words) {
		List<Word> terms = new ArrayList<Word>();

		for (Word word : words) {
			String text = word.getText();

			text = NlpUtils.removeGarbage(text);

			text = NlpUtils.removeEnclosures(text);

			// Ordinals are replaced first so that "21st" becomes "#NTH#" rather than "#N#st"; next
			// a run of three or more digits or commas, such as "1,000", becomes "#N#", and then
			// any remaining digit run does.
			text = text.replaceFirst("\\d+(th|st|nd|rd)", "#NTH#");
			text = text.replaceFirst("\\d+(\\d|,)+\\d+", "#N#");
			text = text.replaceFirst("\\d+", "#N#");

			// Only the first match of each pattern is replaced, so "3-4" becomes "#N#-4" and is
			// dropped because it still holds a digit.
			if (hasDigits(text) || isPTBAnnotation(text) || hasNoLetters(text)) {
				continue;
			}

			terms.add(CentralFactory.getWord(text, word.getPos()));
		}

		return terms;
	}

	private boolean hasDigits(String word) {
		for (char c : word.toCharArray()) {
			if (Character.isDigit(c)) {
				return true;
			}
		}
		return false;
	}

	private boolean hasNoLetters(String word) {
		for (char c : word.toCharArray()) {
			if (Character.isLetter(c)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Matches special annotations inserted into parse trees by the Penn
	 * Treebank.
	 * 
	 * @param word
	 *            word to test
	 * @return True if word matches a special annotation
	 */
	private boolean isPTBAnnotation(String word) {
		// Case is ignored because the extractors lowercase tokens first, which turns "-LRB-" into
		// "-lrb-".
		if (word.equalsIgnoreCase("-RRB-")) {
			return true;
		}

		if (word.equalsIgnoreCase("-LRB-")) {
			return true;
		}

		if (word.equalsIgnoreCase("-RCB-")) {
			return true;
		}

		if (word.equalsIgnoreCase("-LCB-")) {
			return true;
		}

		if (word.equalsIgnoreCase("-RSB-")) {
			return true;
		}

		if (word.equalsIgnoreCase("-LSB-")) {
			return true;
		}

		return false;
	}
}
