/* Stand-in for the MorphAdorner library (served by no registry): lemmatizes through SimpleNLG's default lexicon. */
package edu.northwestern.at.utils.corpuslinguistics.lemmatizer;

import simplenlg.lexicon.Lexicon;

public class LemmatizerFactory {

	/**
	 * The base form of the lexicon's first word with that spelling; a spelling the lexicon lacks
	 * comes back as it is.
	 */
	public Lemmatizer newLemmatizer() {
		Lexicon lexicon = Lexicon.getDefaultLexicon();
		return spelling -> lexicon.getWordFromVariant(spelling).getBaseForm();
	}
}
