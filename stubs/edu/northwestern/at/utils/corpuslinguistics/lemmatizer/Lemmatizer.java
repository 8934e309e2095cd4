/* Stand-in for the MorphAdorner library (served by no registry): only the members this project calls. */
package edu.northwestern.at.utils.corpuslinguistics.lemmatizer;

public interface Lemmatizer {

	/**
	 * The lemma of the spelling, e.g. went gives go.
	 */
	String lemmatize(String spelling);
}
