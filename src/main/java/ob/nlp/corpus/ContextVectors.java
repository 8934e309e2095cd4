/*
 * Declares a per-word store of feature vectors with lookup, replacement, merging of another store
 * and a count.
 */
package ob.nlp.corpus;

import java.util.Collection;

import ob.core.FeatureVector;
import ob.nlp.Word;

public interface ContextVectors
{
	public Collection<Word> getWords();
	public FeatureVector getVector(Word word);
	public void setVector(Word word,FeatureVector vector);
	public void consolidate(ContextVectors otherVectors);
	public int size();
}
