/*
 * Builds context vectors by sliding a window over a word list: each neighbor of a non-stop word
 * adds 1.0 to a feature named from the neighbor's text and the window size. One ContextVectors is
 * read and written back per occurrence, so repeated words accumulate counts. A flag decides
 * whether stop words still count as context.
 */
package ob.nlp.corpus;

import java.util.List;

import ob.core.CentralFactory;
import ob.core.Feature;
import ob.core.FeatureVector;
import ob.core.StringFeature;
import ob.nlp.StopWords;
import ob.nlp.StopWordsFromFiles;
import ob.nlp.Word;

public class NeighborContextVectorsBuilder implements ContextVectorsBuilder
{
	private int _neighborsBefore;
	private int _neighborsAfter;
	private StopWords _stopWords=new StopWordsFromFiles();
	private boolean _useContextStopWords=false;

	public NeighborContextVectorsBuilder(final int numNeighbors)
	{
		// Equal counts on both sides, which makes name use the short "_Nn" form.
		this(numNeighbors,numNeighbors);
	}

	public NeighborContextVectorsBuilder(final int neighborsBefore,final int neighborsAfter)
	{
		_neighborsBefore=neighborsBefore;
		_neighborsAfter=neighborsAfter;
	}

	/**
	 * A stop word at the centre gets no vector at all. Each remaining occurrence adds its counts
	 * to the word's one vector.
	 */
	@Override
	public ContextVectors buildVectors(final List<Word> words)
	{
		final ContextVectors vectors=CentralFactory.getContextVectors();
		for(int i=0; i<words.size(); i++)
		{
			final Word word=words.get(i);
			if(isStopWord(word))
				continue;
			FeatureVector vector=vectors.getVector(word);
			if(vector==null)
				vector=CentralFactory.getFeatureVector();
			// The window is clipped at both ends of the list. With i=5, two before and three
			// after, j runs 3..8 and skips 5.
			final int beginIndex=Math.max(i-_neighborsBefore,0);
			final int endIndex=Math.min(i+_neighborsAfter+1,words.size());
			for(int j=beginIndex; j<endIndex; j++)
			{
				if(i==j)
					continue;
				final Word contextWord=words.get(j);
				// With the flag off, a stop word is skipped but still takes its window slot, so
				// the window does not widen to make up for it.
				if(isUseContextStopWords()||!isStopWord(contextWord))
					vector.increment(feature(name(contextWord),contextWord),1.0);
			}
			// Needed because a vector fresh from the factory is not yet in the store.
			vectors.setVector(word,vector);
		}
		return vectors;
	}

	private Feature feature(final String name,final Word word)
	{
		return new StringFeature(name);
	}

	private String name(final Word word)
	{
		// The window size is part of the feature name, so "dog" becomes "dog_2n" for two either
		// side and "dog_2b3a" for two before and three after; vectors built with different windows
		// share no features.
		if(_neighborsBefore==_neighborsAfter)
			return wordName(word)+"_"+_neighborsBefore+"n";
		return wordName(word)+"_"+_neighborsBefore+"b"+_neighborsAfter+"a";
	}

	private String wordName(final Word word)
	{
		return word.getText();
	}

	private boolean isStopWord(final Word word)
	{
		return _stopWords.isStopWord(word);
	}

	public StopWords getStopWords()
	{
		return _stopWords;
	}

	public void setStopWords(final StopWords stopWords)
	{
		_stopWords=stopWords;
	}

	public boolean isUseContextStopWords()
	{
		return _useContextStopWords;
	}

	public void setUseContextStopWords(final boolean useContextStopWords)
	{
		_useContextStopWords=useContextStopWords;
	}
}
