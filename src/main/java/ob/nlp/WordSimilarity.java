/*
 * Stores a similarity value for ordered pairs of words and can merge in another such store.
 */
package ob.nlp;

import java.util.Collection;

public interface WordSimilarity {

	void set(Word word1, Word word2, Double value);
	
	Double get(Word word1, Word word2);
	
	Collection<Similarity> getSimilarities();
	
	Collection<Word> getFirstWords();
	
	Collection<Word> getSecondWords(Word firstWord);
	
	void consolidate(WordSimilarity otherSimilarity);
	
	int size();
	
	/**
	 * One stored pair of words with its value.
	 */
	interface Similarity {
		
		Word getWord1();

		Word getWord2();
		
		Double getValue();
	}
}
