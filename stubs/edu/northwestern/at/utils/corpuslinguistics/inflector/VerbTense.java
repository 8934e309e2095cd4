/* Stand-in for the MorphAdorner library (served by no registry): only the members this project calls. */
package edu.northwestern.at.utils.corpuslinguistics.inflector;

import simplenlg.features.Feature;
import simplenlg.features.Form;
import simplenlg.features.Tense;

/**
 * The one-word verb forms, each with the SimpleNLG feature that selects it.
 */
public enum VerbTense {
	PRESENT(Feature.TENSE, Tense.PRESENT),
	PAST(Feature.TENSE, Tense.PAST),
	PRESENT_PARTICIPLE(Feature.FORM, Form.PRESENT_PARTICIPLE),
	PAST_PARTICIPLE(Feature.FORM, Form.PAST_PARTICIPLE);

	final String feature;
	final Object value;

	VerbTense(String feature, Object value) {
		this.feature = feature;
		this.value = value;
	}
}
