/*
 * Wraps a Penn Treebank tag string and answers part-of-speech questions about it, some by exact
 * equality with a tag constant and others by prefix, so one test covers a family of tags. getStem
 * folds a tag into a coarse family tag, and every instance hands out the one shared
 * PennPOSFactory. setString replaces the tag, after which every test reads the new value.
 */
package ob.nlp.penn;

import ob.nlp.POS;
import ob.nlp.POSFactory;

public class PennPOS implements POS
{
	public static final String PLURAL_SUFFIX="S";
	public static final String VERB_PREFIX="V";
	public static final String SIMPLE_NOUN_PREFIX="NN";
	public static final String PROPER_NOUN_PREFIX="NNP";
	public static final String NOUN_PREFIX="N";
	public static final String PERSONAL_PRONOUN="PRP";
	public static final String VERB_BASE_FORM="VB";
	public static final String VERB_PAST_TENSE="VBD";
	public static final String VERB_PAST_PARTICIPLE="VBN";
	public static final String VERB_GERUND_OR_PRESENT_PARTICIPLE="VBG";
	public static final String VERB_THIRD_PERSON_SINGULAR_PRESENT="VBZ";
	public static final String VERB_NON_THIRD_PERSON_SINGULAR_PRESENT="VBP";
	public static final String ADJECTIVE_PREFIX="JJ";
	public static final String ADVERB_PREFIX="RB";
	public static final String WH_DETERMINER="WDT";
	public static final String WH_PRONOUN_POSSESSIVE="WP$";
	public static final String WH_PRONOUN_OBJECTIVE_OR_NOMINATIVE="WP";
	public static final String WH_PRONOUN_OBJECTIVE="WPO";
	public static final String WH_PRONOUN_NOMINATIVE="WPS";
	public static final String WH_PRONOUN_PREFIX="WP";
	public static final String POSSESSIVE="POS";
	public static final String PREPOSITION="IN";
	public static final String INFINITE_MARKER_TO="TO";
	public static final String CARDINAL_NUMERAL="CD";
	public static final String PERIOD=".";
	public static final String COMMA=",";

	/**
	 * Every test reads the tag through getString, so a null tag makes them throw
	 * NullPointerException.
	 */
	private String _string;

	public PennPOS(final String string)
	{
		_string=string;
	}

	@Override
	public String getString()
	{
		return _string;
	}

	@Override
	public void setString(final String string)
	{
		_string=string;
	}

	@Override
	public boolean isVerb()
	{
		return getString().startsWith(VERB_PREFIX);
	}

	@Override
	public boolean isSimpleNoun()
	{
		// Prefix test, so NN, NNS, NNP and NNPS all pass; proper nouns count as simple nouns here.
		return getString().startsWith(SIMPLE_NOUN_PREFIX);
	}

	@Override
	public boolean isPluralSimpleNoun()
	{
		// NNS and NNPS give true; NN and NNP give false because they lack the trailing S.
		if(isSimpleNoun()&&getString().endsWith(PLURAL_SUFFIX))
			return true;
		return false;
	}

	@Override
	public boolean is(final String string)
	{
		// Exact, case-sensitive match of the whole tag; "VBD" is not "VB".
		return getString().equals(string);
	}

	@Override
	public boolean isVerbBaseForm()
	{
		return is(VERB_BASE_FORM);
	}

	@Override
	public boolean isVerbPastTense()
	{
		return is(VERB_PAST_TENSE);
	}

	@Override
	public boolean isVerbGerundOrPresentParticiple()
	{
		return is(VERB_GERUND_OR_PRESENT_PARTICIPLE);
	}

	@Override
	public boolean isVerbPastParticiple()
	{
		return is(VERB_PAST_PARTICIPLE);
	}

	@Override
	public boolean isVerbNonThirdPersonSingularPresent()
	{
		return is(VERB_NON_THIRD_PERSON_SINGULAR_PRESENT);
	}

	@Override
	public boolean isVerbThirdPersonSingularPresent()
	{
		return is(VERB_THIRD_PERSON_SINGULAR_PRESENT);
	}

	@Override
	public boolean isPossessive()
	{
		return is(POSSESSIVE);
	}

	@Override
	public boolean isPeriod()
	{
		return is(PERIOD);
	}

	@Override
	public boolean isComma()
	{
		return is(COMMA);
	}

	@Override
	public boolean isWhDeterminer()
	{
		return is(WH_DETERMINER);
	}

	@Override
	public boolean isWhDeterminerOrPronoun()
	{
		if(isWhDeterminer()||isWhPronoun())
			return true;
		return false;
	}

	@Override
	public boolean isWhPronoun()
	{
		// Prefix test, so WP, WP$, WPO and WPS all pass.
		return getString().startsWith(WH_PRONOUN_PREFIX);
	}

	@Override
	public boolean isPreposition()
	{
		return is(PREPOSITION);
	}

	@Override
	public boolean isNoun()
	{
		// Personal pronouns (PRP) count as nouns alongside every NN-prefixed tag.
		if(isSimpleNoun()||is(PERSONAL_PRONOUN))
			return true;
		return false;
	}

	@Override
	public boolean isWhPronounPossessive()
	{
		return is(WH_PRONOUN_POSSESSIVE);
	}

	@Override
	public boolean isCardinalNumeral()
	{
		return is(CARDINAL_NUMERAL);
	}

	public boolean isInfiniteMarkerTo()
	{
		return is(INFINITE_MARKER_TO);
	}

	public static final POSFactory FACTORY=new PennPOSFactory();

	@Override
	public POSFactory getFactory()
	{
		return FACTORY;
	}

	@Override
	public boolean isPersonalPronoun()
	{
		return is(PERSONAL_PRONOUN);
	}

	@Override
	public boolean isProperNoun()
	{
		// Covers both NNP and NNPS.
		return getString().startsWith(PROPER_NOUN_PREFIX);
	}

	@Override
	public boolean isWhPronounObjective()
	{
		return is(WH_PRONOUN_OBJECTIVE);
	}

	@Override
	public boolean isAdjective()
	{
		return getString().startsWith(ADJECTIVE_PREFIX);
	}

	@Override
	public boolean isAdverb()
	{
		return getString().startsWith(ADVERB_PREFIX);
	}

	@Override
	public String getStem()
	{
		// Checks run in this order and the first match wins: VBD gives "VB", NNS and PRP give "N",
		// JJR gives "JJ", RBS gives "RB", and any other tag such as IN is returned unchanged.
		if(isVerb())
			return VERB_BASE_FORM;
		if(isNoun())
			return NOUN_PREFIX;
		if(isAdjective())
			return ADJECTIVE_PREFIX;
		if(isAdverb())
			return ADVERB_PREFIX;
		return getString();
	}
}
