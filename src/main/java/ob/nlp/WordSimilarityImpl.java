package ob.nlp;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class WordSimilarityImpl implements WordSimilarity
{
	/**
	 * Orders by descending value, then by the first word, then by the second word, each by text and
	 * then by POS.
	 */
	private class SimilarityComparator implements Comparator<Similarity>
	{
		@Override
		public int compare(final Similarity s1, final Similarity s2)
		{
			// Equality looks only at the two words, so the same pair compares as 0 whatever its
			// value.
			if(s1.equals(s2))
				return 0;
			int comp;
			// s2 comes before s1 so higher values sort first: 0.9 comes before 0.4.
			comp=s2.getValue().compareTo(s1.getValue());
			if(comp!=0)
				return comp;
			comp=s1.getWord1().compareTo(s2.getWord1());
			if(comp!=0)
				return comp;
			comp=s1.getWord2().compareTo(s2.getWord2());
			return comp;
		}

	}

	/**
	 * Iteration gives pairs from the highest value down.
	 */
	private Collection<Similarity> _similarities=new TreeSet<Similarity>(new SimilarityComparator());
	/**
	 * Index from first word to second word to pair. It stays null until the first lookup or set
	 * builds it.
	 */
	private Map<Word,Map<Word,Similarity>> _map;

	@Override
	public Collection<Similarity> getSimilarities()
	{
		return _similarities;
	}

	@Override
	public void set(final Word word1,final Word word2,final Double value)
	{
		final Similarity s=new SimilarityImpl(word1,word2,value);
		// The set is ordered by value, so a pair set again is found by its old value and taken out
		// before the new one goes in. get builds the index, which is then updated here.
		final Double old=get(word1,word2);
		if(old!=null)
			_similarities.remove(new SimilarityImpl(word1,word2,old));
		_similarities.add(s);
		addToMap(s);
	}

	@Override
	public Double get(final Word word1,final Word word2)
	{
		if(_map==null)
			buildMap();
		// Null when the first word was never set.
		final Map<Word,Similarity> secondMap=_map.get(word1);
		if(secondMap==null)
			return null;
		final Similarity sim=secondMap.get(word2);
		return sim==null?null:sim.getValue();
	}

	private void buildMap()
	{
		_map=new HashMap<Word,Map<Word,Similarity>>();
		for(final Similarity s:_similarities)
			addToMap(s);
	}

	private void addToMap(final Similarity similarity)
	{
		Map<Word,Similarity> secondMap=_map.get(similarity.getWord1());
		if(secondMap==null)
		{
			secondMap=new HashMap<Word,Similarity>();
		}
		secondMap.put(similarity.getWord2(),similarity);
		// The put is needed only when the inner map was just created. Otherwise it stores the same
		// map again.
		_map.put(similarity.getWord1(),secondMap);
	}

	@Override
	public Collection<Word> getFirstWords()
	{
		if(_map==null)
			buildMap();
		// The returned key set is a view of the index, not a copy.
		return _map.keySet();
	}

	@Override
	public Collection<Word> getSecondWords(final Word firstWord)
	{
		if(_map==null)
			buildMap();
		final Map<Word,Similarity> secondMap=_map.get(firstWord);
		// Null, not an empty collection, when the first word has no pairs.
		if(secondMap==null)
			return null;
		return secondMap.keySet();
	}

	private class SimilarityImpl implements Similarity
	{
		private Word _word1;
		private Word _word2;
		private Double _value;

		public SimilarityImpl(final Word word1,final Word word2,final Double value)
		{
			_word1=word1;
			_word2=word2;
			_value=value;
		}

		@Override
		public Word getWord1()
		{
			return _word1;
		}

		@Override
		public Word getWord2()
		{
			return _word2;
		}

		@Override
		public Double getValue()
		{
			return _value;
		}

		@Override
		public boolean equals(final Object obj)
		{
			if(obj==null)
				return false;
			if(obj==this)
				return true;

			if(obj instanceof Similarity)
			{
				final Similarity si=(Similarity)obj;
				if(_word1.equals(si.getWord1())&&_word2.equals(si.getWord2()))
					return true;
				return false;
			}
			return false;
		}

		@Override
		public int hashCode()
		{
			// Hashes both words, the same fields that equals compares.
			int hash=31;
			hash=hash*19+_word1.hashCode();
			hash=hash*19+_word2.hashCode();
			return hash;
		}

	}

	/**
	 * Copies every pair through set, so the rules for pairs already present apply here too.
	 */
	@Override
	public void consolidate(final WordSimilarity otherSimilarity)
	{
		for(final Word word1:otherSimilarity.getFirstWords())
			for(final Word word2:otherSimilarity.getSecondWords(word1))
				set(word1,word2,otherSimilarity.get(word1,word2));
	}

	@Override
	public int size()
	{
		return _similarities.size();
	}
}
