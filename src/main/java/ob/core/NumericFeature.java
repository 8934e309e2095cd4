/*
 * Numeric feature that is never nominal and equals any NumericFeature, including subclasses, that
 * has the same name.
 */
package ob.core;

public class NumericFeature extends AbstractFeature {

	public NumericFeature(String name) {
		super(name);
	}

	@Override
	public FeatureType getType() {
		return FeatureType.NUMERIC;
	}

	@Override
	protected boolean featureEquals(Feature other) {
		return other instanceof NumericFeature;
	}

	@Override
	public boolean isNominal() {
		return false;
	}
}
