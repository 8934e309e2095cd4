/*
 * Describes a part-of-speech tag whose string can be read and replaced, with a stem and yes/no
 * tests for verb forms, noun and pronoun kinds, modifiers, wh-words and punctuation.
 */
package ob.nlp;

public interface POS {
	
	public String getString();
	
	public void setString(String string);
	
	public boolean is(String pattern);
	
	public String getStem();
	
	public boolean isVerb();
	
	public boolean isVerbBaseForm();
	
	public boolean isVerbPastTense();
	
	public boolean isVerbGerundOrPresentParticiple();
	
	public boolean isVerbPastParticiple();
	
	public boolean isVerbNonThirdPersonSingularPresent();
	
	public boolean isVerbThirdPersonSingularPresent();
	
	public boolean isNoun();
	
	public boolean isSimpleNoun();
	
	public boolean isPersonalPronoun();
	
	public boolean isProperNoun();
	
	public boolean isPluralSimpleNoun();
	
	public boolean isAdjective();
	
	public boolean isAdverb();
	
	public boolean isPossessive();
	
	public boolean isPreposition();
	
	public boolean isCardinalNumeral();
	
	public boolean isPeriod();
	
	public boolean isComma();
	
	public boolean isWhDeterminer();
	
	public boolean isWhPronoun();

	public boolean isWhDeterminerOrPronoun();

	public boolean isWhPronounPossessive();

	public boolean isWhPronounObjective();
	
	/**
	 * Gives access to a factory that creates further tags, starting from an existing one.
	 */
	public POSFactory getFactory();
}
