/*
 * Counts the features of vector1 that have a non-null value in vector2; {a,b,c} against {b,c,d}
 * gives 2.0.
 */
package ob.operators;

import ob.core.Feature;
import ob.core.FeatureVector;

public class CommonFeatures implements VectorCombination {
	public CommonFeatures() {}
	
	@Override
	public double getValue(FeatureVector vector1, FeatureVector vector2) {
		double commonFeatures = 0.0;
		for (Feature feature : vector1.getFeatures())
			 if (vector2.getValue(feature) != null) commonFeatures++;
		return commonFeatures;
	}
}
