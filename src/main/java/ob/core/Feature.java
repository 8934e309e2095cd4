package ob.core;

/**
 * This interface represents features to support feature vectors.
 * 
 */
public interface Feature {

	/**
	 * @return a string representing the name of the features, e.g. "index" or
	 *         "word(mouse)".
	 */
	String getName();
	
	/**
	 * @return the type of this feature
	 */
	FeatureType getType();
	
	/**
	 * @return true if this feature has a discrete set of possible nominal values, false otherwise
	 */
	boolean isNominal();
}
