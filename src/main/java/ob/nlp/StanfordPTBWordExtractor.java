/*
 * Tokenizes text with the Stanford PTB tokenizer, lowercases each token into a word with a null
 * POS, and passes the list through SimpleWordsToTerms for cleanup.
 */
package ob.nlp;

import edu.stanford.nlp.ling.HasWord;
import edu.stanford.nlp.process.LexedTokenFactory;
import edu.stanford.nlp.process.PTBTokenizer;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import ob.core.CentralFactory;

public class StanfordPTBWordExtractor implements WordExtractor {

	@Override
	public List<Word> extractWords(String text) {
		PTBTokenizer<HasWord> tokenizer = new PTBTokenizer<HasWord>(
				new StringReader(text),
				new LexedTokenFactory<HasWord>() {
					@Override
					public HasWord makeToken(final String token, int begin,
							int end) {
						return new HasWord() {

							private String _word = token;

							public String word() {
								return _word;
							}

							public void setWord(String word) {
								_word = word;
							}
						};
					}
				}, "");
		List<Word> words = new ArrayList<Word>();
		for (HasWord hasWord : tokenizer.tokenize()) {
			words.add(CentralFactory.getWord(hasWord.word().toLowerCase(), null));
		}

		return new SimpleWordsToTerms().wordsToTerms(words);
	}

}
