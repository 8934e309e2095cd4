package ob.core;

/**
 * Holds the object that a subclass reads back through getValue().
 */
public abstract class AbstractValue implements Value {

	private Object _value;

	public AbstractValue(Object value) {
		_value = value;
	}

	public Object getValue() {
		return _value;
	}
}
