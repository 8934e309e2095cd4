/* Stand-in for the MorphAdorner library (served by no registry): inflects through SimpleNLG's default lexicon. */
package edu.northwestern.at.utils.corpuslinguistics.inflector;

import simplenlg.features.Feature;
import simplenlg.features.NumberAgreement;
import simplenlg.framework.InflectedWordElement;
import simplenlg.framework.LexicalCategory;
import simplenlg.lexicon.Lexicon;
import simplenlg.realiser.english.Realiser;

/**
 * Inflects each lemma by looking it up in SimpleNLG's default lexicon, setting tense, person or
 * number features on it, and realising it with one shared Realiser.
 */
public class DefaultInflector implements Inflector {

	private Lexicon _lexicon = Lexicon.getDefaultLexicon();
	private Realiser _realiser = new Realiser(_lexicon);

	@Override
	public String conjugate(String lemma, VerbTense tense, Person person) {
		InflectedWordElement verb = new InflectedWordElement(_lexicon.getWordFromVariant(lemma, LexicalCategory.VERB));
		verb.setFeature(tense.feature, tense.value);
		verb.setFeature(Feature.PERSON, person.person);
		verb.setFeature(Feature.NUMBER, person.number);
		return _realiser.realise(verb).getRealisation();
	}

	@Override
	public String pluralize(String lemma, int number) {
		InflectedWordElement noun = new InflectedWordElement(_lexicon.getWordFromVariant(lemma, LexicalCategory.NOUN));
		noun.setFeature(Feature.NUMBER, number == 1 ? NumberAgreement.SINGULAR : NumberAgreement.PLURAL);
		return _realiser.realise(noun).getRealisation();
	}
}
