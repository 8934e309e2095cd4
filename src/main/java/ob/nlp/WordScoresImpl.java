/*
 * Keeps scores in a feature vector keyed by WordFeature, one feature per word, along with a lazily
 * built set of the words that have scores.
 */
package ob.nlp;

import java.util.Collection;
import java.util.HashSet;

import ob.core.CentralFactory;
import ob.core.Feature;
import ob.core.FeatureVector;

/**
 * A data structure for keeping scores associated with words.
 * 
 */
public class WordScoresImpl implements WordScores {

	private FeatureVector _vector = CentralFactory.getFeatureVector();
	private Collection<Word> _words;

	public Double getScore(Word word) {
		return _vector.getValue(feature(word));
	}

	private Feature feature(Word word) {
		// A fresh feature is built on every lookup; it still matches the stored one because
		// features compare by name and word, and the name here is the text.
		return new WordFeature(word.getText(), word);
	}
	
	private Word word(Feature feature) {
		return ((WordFeature) feature).getWord();
	}

	@Override
	public Collection<Word> getWords() {
		if (_words == null) {
			_words = new HashSet<Word>();
			for (Feature feature : _vector.getFeatures()) {
				_words.add(word(feature));
			}
		}
		
		return _words;
	}

	@Override
	public FeatureVector getVector() {
		return _vector;
	}

	@Override
	public void increment(Word word, Double increment) {
		_vector.increment(feature(word), increment);
		// The word set is built from the vector on first request; once it exists, it is updated in
		// place.
		if (_words != null) {
			_words.add(word);
		}
	}
	
	@Override
	public void set(Word word, Double score) {
		_vector.set(feature(word), score);
		if (_words != null) {
			_words.add(word);
		}
	}

	public void setInitialScore(Double initialScore) {
		_vector.setInitialScore(initialScore);
	}
	
	@Override
	public int size() {
		return _vector.size();
	}
}
