/*
 * Sparse vector of numeric values keyed by Feature and held in a hash map. Every mutator updates
 * the map and clears a cached Euclidean norm, which euclideanNorm recomputes lazily on its next
 * call. A feature that was never set has no entry, so getValue returns null for it, while
 * increment starts it from the initial score.
 */
package ob.core;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

/**
 * An implementation of FeatureVector.
 * 
 */
public class FeatureVectorImpl implements FeatureVector {

	private Map<Feature, Double> _map = new HashMap<Feature, Double>();

	/* The initial feature value when not set. Default is 0. */
	private Double _initialScore = 0D;
	
	/**
	 * Cached norm; null means stale, and each method that changes values sets it back to null.
	 */
	private Double _euclideanNorm;

	public int size() {
		return getFeatures().size();
	}

	public void increment(Feature feature, double increment) {
		Double score = _map.get(feature);
		if (score == null) {
			score = getInitialScore();
		}
		_map.put(feature, score + increment);
		
		reset();
	}
	
	@Override
	public void consolidate(FeatureVector otherVector) {
		for (Feature feature: otherVector.getFeatures()) {
			increment(feature, otherVector.getValue(feature));
		}
		
		reset();
	}

	private void reset() {
		_euclideanNorm = null;
	}

	public Collection<Feature> getFeatures() {
		return _map.keySet();
	}

	public Double getValue(Feature feature) {
		return _map.get(feature);
	}

	public Double getInitialScore() {
		return _initialScore;
	}

	public void setInitialScore(Double initialScore) {
		_initialScore = initialScore;
	}

	public void set(Feature feature, double value) {
		_map.put(feature, value);
		
		reset();
	}
	
	public double euclideanNorm() {
		if (_euclideanNorm == null) {
			double norm = 0;
			for (Feature feature : getFeatures()) {
				// Example: values 3 and 4 give sqrt(9 + 16) = 5.
				norm += Math.pow(getValue(feature), 2);
			}
			norm = Math.sqrt(norm);
			_euclideanNorm = norm;
		}
		
		return _euclideanNorm;
	}
	
	public Collection<Feature> getSortedFeatures() {
		// Orders features by ascending value and breaks ties by name, so the vector {b=1, a=1,
		// c=0} yields c, a, b.
		Collection<Feature> sortedFeatures = new TreeSet<Feature>(
			new Comparator<Feature>() {
				@Override
				public int compare(Feature o1, Feature o2) {
					int valueComp = getValue(o1).compareTo(getValue(o2));
					
					if (valueComp != 0) {
						return valueComp;
					}

					return o1.getName().compareTo(o2.getName());
				}
			});
		sortedFeatures.addAll(getFeatures());
		
		return sortedFeatures;
	}

	@Override
	public void removeFeaturesBelow(double minScore) {
		Iterator<Feature> iterator = _map.keySet().iterator();
		while (iterator.hasNext()) {
			// A feature whose value equals minScore is kept; only strictly smaller ones are
			// removed, and the key-set iterator deletes them from the map itself.
			if (_map.get(iterator.next()) < minScore) {
				iterator.remove();
			}
		}
		
		reset();
	}
}
