/*
 * Keeps one feature vector per word in a hash map; setVector replaces a word's vector outright,
 * while consolidate merges another store in word by word.
 */
package ob.nlp.corpus;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ob.core.CentralFactory;
import ob.core.FeatureVector;
import ob.nlp.Word;

public class ContextVectorsImpl implements ContextVectors
{
	private Map<Word,FeatureVector> _map=new HashMap<Word,FeatureVector>();

	@Override
	public FeatureVector getVector(final Word word)
	{
		return _map.get(word);
	}

	@Override
	public void setVector(final Word word,final FeatureVector vector)
	{
		_map.put(word,vector);
	}

	@Override
	public void consolidate(final ContextVectors contextVectors)
	{
		for(final Word word:contextVectors.getWords())
		{
			// A new word gets a fresh factory vector, which only the put below adds to the map; an
			// existing word's vector is merged in place.
			FeatureVector vector=_map.get(word);
			if(vector==null)
				vector=CentralFactory.getFeatureVector();
			final FeatureVector otherVector=contextVectors.getVector(word);
			vector.consolidate(otherVector);
			_map.put(word,vector);
		}
	}

	@Override
	public Collection<Word> getWords()
	{
		return _map.keySet();
	}

	@Override
	public int size()
	{
		return _map.size();
	}
}
