/* Stand-in for the MorphAdorner library (served by no registry): tags through SimpleNLG's default lexicon. */
package edu.northwestern.at.utils.corpuslinguistics.postagger.hepple;

import java.util.ArrayList;
import java.util.List;

import edu.northwestern.at.utils.corpuslinguistics.postagger.PartOfSpeechTagger;
import simplenlg.framework.LexicalCategory;
import simplenlg.framework.WordElement;
import simplenlg.lexicon.Lexicon;

public class HeppleTagger implements PartOfSpeechTagger {

	private Lexicon _lexicon = Lexicon.getDefaultLexicon();

	/**
	 * One tag for each lexicon entry with that spelling, inflected forms included: "v" for a verb,
	 * "n" for a noun, "j" for an adjective, "r" for an adverb and "x" for any other category.
	 */
	@Override
	public List<String> getTagsForWord(String word) {
		List<String> tags = new ArrayList<String>();
		for (WordElement element : _lexicon.getWordsFromVariant(word)) {
			switch ((LexicalCategory) element.getCategory()) {
				case VERB: tags.add("v"); break;
				case NOUN: tags.add("n"); break;
				case ADJECTIVE: tags.add("j"); break;
				case ADVERB: tags.add("r"); break;
				default: tags.add("x");
			}
		}
		return tags;
	}
}
