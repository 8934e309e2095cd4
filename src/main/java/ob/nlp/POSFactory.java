/*
 * Creates tags either from a tag string or as fixed common categories, such as base-form verbs,
 * commas, singular nouns and adverbs, and also provides an empty tag.
 */
package ob.nlp;

public interface POSFactory {

	public POS getPos(String tag);
	
	public POS getEmptyPos();
	
	public POS getPreposition();
	
	public POS getPossessive();
	
	public POS getInfiniteMarkerTo();
	
	public POS getVerbBaseForm();
	
	public POS getVerbPastTense();
	
	public POS getVerbPastParticiple();
	
	public POS getVerbThirdPersonSingularPresent();
	
	public POS getComma();
	
	public POS getPeriod();
	
	public POS getSimpleNounSingular();
	
	public POS getProperNounSingular();
	
	public POS getPronoun();
	
	public POS getAdjective();
	
	public POS getAdverb();
}
