/*
 * String-typed feature that may carry an ordered list of allowed nominal values; a null list means
 * the values are free-form and makes isNominal return false.
 */
package ob.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StringFeature extends AbstractFeature {

	private List<String> _nominals;

	/**
	 * The caller's list is stored as is, not copied, so later changes to that list change this
	 * feature's nominals and its equality.
	 */
	public StringFeature(String name, List<String> nominals) {
		super(name);
		_nominals = nominals;
	}

	public StringFeature(String name) {
		// Uses an empty list rather than null, so this feature still reports itself as nominal.
		this(name, new ArrayList<String>());
	}

	@Override
	public FeatureType getType() {
		return FeatureType.STRING;
	}

	@Override
	protected boolean featureEquals(Feature other) {
		if (!(other instanceof StringFeature)) {
			return false;
		}
		
		StringFeature sf = (StringFeature) other;
		
		if (_nominals == null) {
			if (sf._nominals == null) {
				return true;
			} else {
				return false;
			}
		} else {
			if (sf._nominals == null) {
				return false;
			}
		}

		if (_nominals.size() != sf._nominals.size()) {
			return false;
		}

		// Order matters: ["a","b"] and ["b","a"] are not equal.
		for (int i = 0; i < _nominals.size(); ++i) {
			if (!_nominals.get(i).equals(sf._nominals.get(i))) {
				return false;
			}
		}

		return true;
	}

	/**
	 * @return the discrete set of values that this feature can take or null if
	 *         there is no fixed set of possible values.
	 */
	public Collection<String> getNominals() {
		return _nominals;
	}

	public boolean isNominal() {
		if (getNominals() != null) {
			return true;
		} else {
			return false;
		}
	}
}
