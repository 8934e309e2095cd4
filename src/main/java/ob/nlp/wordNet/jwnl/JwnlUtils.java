/*
 * Converts between the project's POS and JWNL's four categories. toJwnlPos tests noun, verb,
 * adjective and adverb in that order, and the first match wins; any other tag throws. fromJwnlPos
 * maps each category to one fixed Penn tag, so a plural noun comes back as the singular noun tag.
 */
package ob.nlp.wordNet.jwnl;

import net.didion.jwnl.data.POS;

import ob.nlp.penn.PennPOS;

public class JwnlUtils {

	public static POS toJwnlPos(ob.nlp.POS pos) {
		if (pos.isNoun()) return POS.NOUN;
		if (pos.isVerb()) return POS.VERB;
		if (pos.isAdjective()) return POS.ADJECTIVE;
		if (pos.isAdverb()) return POS.ADVERB;

		throw new RuntimeException("no jwnl POS equivalent of " + pos.getString());
	}
	
	public static ob.nlp.POS fromJwnlPos(POS pos) {
		if (pos.equals(POS.VERB)) {
			return PennPOS.FACTORY.getVerbBaseForm();
		}
		if (pos.equals(POS.NOUN)) {
			return PennPOS.FACTORY.getSimpleNounSingular();
		}
		if (pos.equals(POS.ADJECTIVE)) {
			return PennPOS.FACTORY.getAdjective();
		}
		if (pos.equals(POS.ADVERB)) {
			return PennPOS.FACTORY.getAdverb();
		}
		
		throw new RuntimeException("unexpected jwnl POS type: " + pos);
	}
}
