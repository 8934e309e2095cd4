/*
 * Value holding a Double; asking it for a string throws UnsupportedOperationException.
 */
package ob.core;

public class NumericValue extends AbstractValue {

	public NumericValue(Double value) {
		super(value);
	}

	public Double getNumber() {
		return (Double) getValue();
	}

	public String getString() {
		throw new UnsupportedOperationException("Cannot get string from numeric value");
	}
}
