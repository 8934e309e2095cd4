/*
 * Value holding a String; asking it for a number throws UnsupportedOperationException.
 */
package ob.core;

public class StringValue extends AbstractValue {

	public StringValue(String string) {
		super(string);
	}

	public Double getNumber() {
		throw new UnsupportedOperationException("Cannot get number from string value");
	}

	public String getString() {
		return (String) getValue();
	}
}
