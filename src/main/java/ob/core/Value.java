package ob.core;

/**
 * Represents a value of a feature of an instance in a data set. Subtypes
 * include NumericValue and StringValue. Note that this may or may not a value
 * in a feature vector.
 * 
 */
public interface Value {

    /**
     * Each implementation supports only one of these two accessors and throws on the other.
     */
    Double getNumber();

    String getString();
}
