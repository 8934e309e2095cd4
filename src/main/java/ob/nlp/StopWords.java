package ob.nlp;

/**
 * Represents a set of stop words.
 * 
 */
public interface StopWords {

	/**
	 * Returns true if this word is a stop word, false otherwise.
	 * 
	 * @param word given word
	 * 
	 * @return true if this word is a stop word
	 */
	boolean isStopWord(Word word);
}
