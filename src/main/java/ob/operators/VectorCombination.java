package ob.operators;

import ob.core.FeatureVector;

/**
 * Combines two vectors into one number.
 */
public interface VectorCombination {

	double getValue(FeatureVector vector1, FeatureVector vector2);
}
