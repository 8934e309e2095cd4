/*
 * Declares one conversion from a list of words to a list of terms.
 */
package ob.nlp;

import java.util.List;

public interface WordsToTerms
{
	List<Word> wordsToTerms(List<Word> words);
}
