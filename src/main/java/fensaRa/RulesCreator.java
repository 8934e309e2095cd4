/*
 * Builds lexical simplification rules from pairwise word similarities. A pair is kept only when
 * its first word has a strictly higher complexity score than its second. createRules walks the
 * similarity list and filters the pairs. It asks getForms for aligned forms: verb conjugations,
 * noun singular and plural, or the pair itself. Each form is filed under its more complex form and
 * keyed by similarity. getForms also records in _originalForms the source word each generated form
 * came from, and getComplexity reads this to score forms that have no score of their own, so that
 * fallback only works after createRules has run.
 */
package fensaRa;

import edu.northwestern.at.utils.corpuslinguistics.postagger.PartOfSpeechTagger;
import edu.northwestern.at.utils.corpuslinguistics.postagger.hepple.HeppleTagger;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ob.core.CentralFactory;
import ob.nlp.Word;
import ob.nlp.WordScores;
import ob.nlp.WordSimilarity;
import ob.nlp.morphology.Morphology;

public class RulesCreator {

	private static final String VERBS_FILE = "data/verbs.txt"; 
	
	/**
	 * Verb list read once in the constructor from VERBS_FILE; isVerb consults it only for words
	 * that carry no part of speech.
	 */
	private Collection<String> _verbs;
	private Morphology _morphology;
	private PartOfSpeechTagger _tagger;
	/**
	 * Maps each generated form to the word it was derived from; getForms fills it and nothing
	 * clears it, so a later pair overwrites earlier entries for the same form.
	 */
	private Map<Word, Word> _originalForms;
	private WordSimilarity _similarity;
	private WordScores _complexity;
	
	public RulesCreator(WordSimilarity similarity, WordScores complexity) {
		_verbs = Utils.readLines(new File(VERBS_FILE));
		_morphology = CentralFactory.getMorphology();
		_tagger = new HeppleTagger();
		_originalForms = new HashMap<Word, Word>();
		_similarity = similarity;
		_complexity = complexity;
	}
	
	/**
	 * Creates the complified lexical rules. Each entry is the following:
	 * <word, <similarity, simplifiedVersion>>
	 */
	public Map<Word, Map<Double, Word>> createRules() {
		Map<Word, Map<Double, Word>> rules = new TreeMap<Word, Map<Double, Word>>();
		for (WordSimilarity.Similarity s : _similarity.getSimilarities()) {	
			// A pair is skipped when either word contains "#N", when either has no complexity
			// score, or when the first is not strictly more complex; e.g. scores 0.8 and 0.3 keep
			// the pair, while 0.3 and 0.3 drop it.
			if (specialWord(s.getWord1()) || specialWord(s.getWord2()))
				continue;
			if (_complexity.getScore(s.getWord1()) == null || 
					_complexity.getScore(s.getWord2()) == null)
				continue;
			if (_complexity.getScore(s.getWord1()) <= _complexity.getScore(s.getWord2()))
				continue;
			Map<Word, Word> forms = getForms(s.getWord1(), s.getWord2());
			for (Word word1form : forms.keySet()) {
				// The inner map is keyed by similarity value, so two candidates for the same form
				// with equal similarity leave only the one stored last.
				Map<Double, Word> wordRules = rules.get(word1form);
				if (wordRules == null)
					wordRules = new TreeMap<Double, Word>();
				Word word2form = forms.get(word1form);
				// avoid rules with the same word 
				if (word2form.equals(word1form))
					continue;
				wordRules.put(s.getValue(), word2form);
				rules.put(word1form, wordRules);
			}
		}
		return rules;
	}
	
	/**
	 * @return complexity for the given word
	 */
	public Double getComplexity(Word word) {
		Double comp = _complexity.getScore(word);
		if (comp == null) {
			// Falls back to the score of the word this form was generated from, e.g. a conjugation
			// of a scored verb gets that verb's score.
			Word originalForm = _originalForms.get(word);
			if (originalForm != null)
				comp = _complexity.getScore(originalForm);
		}
		// NaN rather than null marks a word with no score, so callers must test with Double.isNaN
		// instead of a null check.
		if (comp == null)
			comp = Double.NaN;
		return comp;
	}
	
	/**
	 * Try to get all verb and noun forms (for nouns only plurals)
	 */
	private Map<Word, Word> getForms(Word word1, Word word2) {
		Map<Word, Word> forms = new HashMap<Word, Word>();
		boolean found = false;
		// Both words must be verbs, or both nouns, for forms to be expanded; mixed or unrecognised
		// pairs fall through to the plain pair below.
		if (isVerb(word1) && isVerb(word2)) {
			found = true;
			String lemma1 = _morphology.lemmatize(word1.getText());
			String lemma2 = _morphology.lemmatize(word2.getText());
			if (lemma1 != null && lemma2 != null) {
				System.out.print(lemma1 + ", " + lemma2 + ": ");
				for (String tense : _morphology.getVerbTenses())
					for (String person : _morphology.getPersons()) {
						String form1 = _morphology.conjugate(lemma1, tense, person);
						String form2 = _morphology.conjugate(lemma2, tense, person);
						System.out.print("(" + form1 + "," + form2 + ") ");
						Word newWord1 = CentralFactory.getWord(form1, null);
						Word newWord2 = CentralFactory.getWord(form2, null);
						// The first pairing wins: when several tense and person combinations give
						// the same form of word1, the partner from the earliest one is kept.
						if (!forms.containsKey(newWord1)) {
							forms.put(newWord1, newWord2);
						}
					}
				System.out.println();
			}
			else {
				System.out.println("null lemmas for " + word1 + ", " + word2);
			}
		}
		else if (isNoun(word1) && isNoun(word2)) {
			found = true;
			String lemma1 = getSingular(word1.getText());
			String lemma2 = getSingular(word2.getText());
			if (lemma1 != null && lemma2 != null) {
				// n of 1 and then 2 asks pluralize for the singular and plural form of each lemma.
				for (int n=1; n<=2; n++) {
					String form1 = _morphology.pluralize(lemma1, n);
					String form2 = _morphology.pluralize(lemma2, n);
					Word newWord1 = CentralFactory.getWord(form1, null);
					Word newWord2 = CentralFactory.getWord(form2, null);
					if (!forms.containsKey(newWord1)) {
						forms.put(newWord1, newWord2);
					}	
				}
			}
		}
		if (!found) {
			forms.put(word1, word2);
		}
		// Target forms are recorded after source forms, so a form that appears on both sides ends
		// up mapped to word2.
		for (Word form1 : forms.keySet())
			_originalForms.put(form1, word1);
		for (Word form2 : forms.values())
			_originalForms.put(form2, word2);
		return forms;
	}
	
	/**
	 * Gets singular form for the given plural too.
	 */
	private static String getSingular(String word) {
		// Examples: "cities" gives "city", "wolves" gives "wolf", "cats" gives "cat" and
		// "alternatives" gives "alternative". "glass", "bus" and words under four letters such as
		// "gas" come back unchanged.
		if (word.length() < 4)
			return word;
		if (!word.endsWith("s") || word.endsWith("ss"))
			return word;
		if (word.endsWith("ies"))
			return word.substring(0, word.length() - 3) + "y";
		if (word.endsWith("lves"))
			return word.substring(0, word.length() - 3) + "f";
		if (word.endsWith("us"))
			return word;
		return word.substring(0, word.length() - 1);
	}
		
	private boolean isVerb(Word word) {
		// With no tag on the word, a listed verb is accepted first; otherwise any Hepple tag
		// containing "v" counts as verbal.
		if (word.getPos() == null) {
			// search in verb list
			if (_verbs.contains(word.getText()))
				return true;
			// check for part of speech tag
			List<String> tags = _tagger.getTagsForWord(word.getText());
			for (String tag : tags)
				if (tag.contains("v"))
					return true;
			return false;
		}
		return word.getPos().isVerb();
	}
	
	private boolean isNoun(Word word) {
		if (word.getPos() == null) {
			// Any tag containing "n" counts as a noun tag.
			List<String> tags = _tagger.getTagsForWord(word.getText());
			for (String tag : tags)
				if (tag.contains("n"))
					return true;
			return false;
		}
		return word.getPos().isNoun();
	}	
	
	private static boolean specialWord(Word word) {
		return word.getText().contains("#N");
	}
		
}
