/*
 * Declares string-based lemmatizing, conjugating by tense and person, pluralizing, and lists of
 * tense and person names.
 */
package ob.nlp.morphology;

import java.util.Collection;

public interface Morphology
{
	public String lemmatize(String word);
	public Collection<String> getVerbTenses();
	public Collection<String> getPersons();

	public String conjugate(String lemma,String tense,String person);
	public String pluralize(String lemma,int number);
}
