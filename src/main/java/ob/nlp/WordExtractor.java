package ob.nlp;

import java.util.List;

/**
 * Turns raw text into a list of term words.
 */
public interface WordExtractor {

	/**
	 * Parses text and returns terms.
	 * 
	 * @param text
	 *            given text to parse
	 * 
	 * @return the terms
	 */
	List<Word> extractWords(String text);
}
