package ob.operators;

import ob.core.Feature;
import ob.core.FeatureVector;

public class CosineSimilarity implements VectorCombination {

	/**
	 * The dot product over the shared features, divided by both norms. A vector with norm 0 gives 0.
	 */
	@Override
	public double getValue(FeatureVector vector1, FeatureVector vector2) {
		double norms = vector1.euclideanNorm() * vector2.euclideanNorm();
		if (norms == 0) {
			return 0;
		}
		double product = 0;
		for (Feature feature : vector1.getFeatures()) {
			Double value2 = vector2.getValue(feature);
			if (value2 != null) {
				product += vector1.getValue(feature) * value2;
			}
		}
		return product / norms;
	}
}
