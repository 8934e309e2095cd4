package ob.nlp.util;

import opennlp.tools.stemmer.PorterStemmer;

/**
 * Porter stemming, handed on to opennlp's stemmer.
 */
public class Porter {

	public static String stripAffixes(String word) {
		return new PorterStemmer().stem(word);
	}
}
