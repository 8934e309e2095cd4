/*
 * Declares one operation that turns a word list into context vectors.
 */
package ob.nlp.corpus;

import java.util.List;

import ob.nlp.Word;

public interface ContextVectorsBuilder
{
	public ContextVectors buildVectors(List<Word> words);
}
