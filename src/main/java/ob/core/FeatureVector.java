package ob.core;

import java.util.Collection;

/**
 * A sparse vector of feature values; a feature that was never set has a null value.
 */
public interface FeatureVector {

	int size();

	void increment(Feature feature, double increment);

	/**
	 * Adds every value of the other vector to this one.
	 */
	void consolidate(FeatureVector otherVector);

	Collection<Feature> getFeatures();

	Double getValue(Feature feature);

	void set(Feature feature, double value);

	void setInitialScore(Double initialScore);

	double euclideanNorm();

	Collection<Feature> getSortedFeatures();

	void removeFeaturesBelow(double minScore);
}
