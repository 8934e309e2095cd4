/*
 * Gives each feature a fixed name and an equality rule: two features match only when their names
 * are equal and the subclass's featureEquals also agrees.
 */
package ob.core;

public abstract class AbstractFeature implements Feature {

	private String _name;

	public AbstractFeature(String name) {
		_name = name;
	}

	public String getName() {
		return _name;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		
		if (obj == this) {
			return true;
		}
		
		if (obj instanceof Feature) {
			Feature other = (Feature) obj;
			if (_name.equals(other.getName()) && featureEquals(other)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Hashing on the name alone stays consistent with equals, since equal features must share
		// a name.
		return _name.hashCode();
	}

	protected abstract boolean featureEquals(Feature other);
}
