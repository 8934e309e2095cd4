/*
 * Creates PennPOS objects from a given tag or from one of PennPOS's tag constants, a new object on
 * every call.
 */
package ob.nlp.penn;

import ob.nlp.POS;
import ob.nlp.POSFactory;

public class PennPOSFactory implements POSFactory
{
	@Override
	public POS getPos(final String string)
	{
		// Because each call returns a new object, setString on one result never changes another.
		return new PennPOS(string);
	}

	@Override
	public POS getPreposition()
	{
		return getPos(PennPOS.PREPOSITION);
	}

	@Override
	public POS getPossessive()
	{
		return getPos(PennPOS.POSSESSIVE);
	}

	@Override
	public POS getInfiniteMarkerTo()
	{
		return getPos(PennPOS.INFINITE_MARKER_TO);
	}

	@Override
	public POS getVerbBaseForm()
	{
		return getPos(PennPOS.VERB_BASE_FORM);
	}

	@Override
	public POS getVerbPastTense()
	{
		return getPos(PennPOS.VERB_PAST_TENSE);
	}

	@Override
	public POS getVerbPastParticiple()
	{
		return getPos(PennPOS.VERB_PAST_PARTICIPLE);
	}

	@Override
	public POS getVerbThirdPersonSingularPresent()
	{
		return getPos(PennPOS.VERB_THIRD_PERSON_SINGULAR_PRESENT);
	}

	@Override
	public POS getEmptyPos()
	{
		return getPos("");
	}

	@Override
	public POS getComma()
	{
		return getPos(PennPOS.COMMA);
	}

	@Override
	public POS getPeriod()
	{
		return getPos(PennPOS.PERIOD);
	}

	@Override
	public POS getSimpleNounSingular()
	{
		// NN passes isSimpleNoun but not isPluralSimpleNoun, which needs the trailing S.
		return getPos(PennPOS.SIMPLE_NOUN_PREFIX);
	}

	@Override
	public POS getProperNounSingular()
	{
		// NNP passes both isProperNoun and isSimpleNoun, since it starts with NN.
		return getPos(PennPOS.PROPER_NOUN_PREFIX);
	}

	@Override
	public POS getAdjective()
	{
		return getPos(PennPOS.ADJECTIVE_PREFIX);
	}

	@Override
	public POS getAdverb()
	{
		return getPos(PennPOS.ADVERB_PREFIX);
	}

	@Override
	public POS getPronoun()
	{
		// PRP counts as a noun through isNoun and as a personal pronoun.
		return getPos(PennPOS.PERSONAL_PRONOUN);
	}

}
