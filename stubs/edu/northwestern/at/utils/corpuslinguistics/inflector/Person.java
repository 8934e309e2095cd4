/* Stand-in for the MorphAdorner library (served by no registry): only the members this project calls. */
package edu.northwestern.at.utils.corpuslinguistics.inflector;

import simplenlg.features.NumberAgreement;

/**
 * First, second and third person, singular and plural, as SimpleNLG person and number.
 */
public enum Person {
	FIRST_PERSON_SINGULAR(simplenlg.features.Person.FIRST, NumberAgreement.SINGULAR),
	SECOND_PERSON_SINGULAR(simplenlg.features.Person.SECOND, NumberAgreement.SINGULAR),
	THIRD_PERSON_SINGULAR(simplenlg.features.Person.THIRD, NumberAgreement.SINGULAR),
	FIRST_PERSON_PLURAL(simplenlg.features.Person.FIRST, NumberAgreement.PLURAL),
	SECOND_PERSON_PLURAL(simplenlg.features.Person.SECOND, NumberAgreement.PLURAL),
	THIRD_PERSON_PLURAL(simplenlg.features.Person.THIRD, NumberAgreement.PLURAL);

	final simplenlg.features.Person person;
	final NumberAgreement number;

	Person(simplenlg.features.Person person, NumberAgreement number) {
		this.person = person;
		this.number = number;
	}
}
