/*
 * Kinds of feature value: numbers or strings.
 */
package ob.core;

public enum FeatureType {
	NUMERIC,
	STRING
}
