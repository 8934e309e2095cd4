/*
 * Checks the morphology from CentralFactory. Irregular and plural forms are lemmatized, and
 * unknown words come back unchanged. Verbs are conjugated from tense and person names given as
 * strings. Nouns are pluralized by count. The morphology lists 4 tenses and 6 persons.
 */
package ob.nlp.morphology.morphAdorn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ob.core.CentralFactory;
import ob.nlp.morphology.Morphology;

public class MorphAdornMorphologyTest {

	@Test
	public void lemmatizesConjugatesAndPluralizes() {
		Morphology morphology = CentralFactory.getMorphology();
		assertEquals("go", morphology.lemmatize("went"));
		assertEquals("city", morphology.lemmatize("cities"));
		assertEquals("xyzzy", morphology.lemmatize("xyzzy"));
		assertEquals("got", morphology.conjugate("get", "PAST", "FIRST_PERSON_SINGULAR"));
		assertEquals("goes", morphology.conjugate("go", "PRESENT", "THIRD_PERSON_SINGULAR"));
		assertEquals("go", morphology.conjugate("go", "PRESENT", "THIRD_PERSON_PLURAL"));
		assertEquals("buying", morphology.conjugate("buy", "PRESENT_PARTICIPLE", "SECOND_PERSON_PLURAL"));
		assertEquals("gone", morphology.conjugate("go", "PAST_PARTICIPLE", "FIRST_PERSON_PLURAL"));
		// A count of 1 gives the singular, and counts of 2 and 3 give the plural.
		assertEquals("city", morphology.pluralize("city", 1));
		assertEquals("cities", morphology.pluralize("city", 2));
		assertEquals("children", morphology.pluralize("child", 3));
		assertEquals(4, morphology.getVerbTenses().size());
		assertEquals(6, morphology.getPersons().size());
	}
}
