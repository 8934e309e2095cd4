/* Stand-in for the MorphAdorner library (served by no registry): only the members this project calls. */
package edu.northwestern.at.utils.corpuslinguistics.inflector;

public interface Inflector {

	/**
	 * The form of the verb lemma in the given tense and person, e.g. get, PAST gives got.
	 */
	String conjugate(String lemma, VerbTense tense, Person person);

	/**
	 * The singular of the noun lemma for a number of 1, its plural otherwise.
	 */
	String pluralize(String lemma, int number);
}
