package fensaRa;

import ob.nlp.StopWordsFromFiles;
import ob.nlp.Word;

/**
 * This class could be used to load words which we do not wish to include 
 * as similarity metric features. 
 */
public class StopWords {
	
	private static ob.nlp.StopWords _stopWords;
	
	/**
	 * The stop word list is created on first use and shared. The check has no lock.
	 */
	public static boolean isStopWord(Word word) {
		return getStopWords().isStopWord(word);
	}
	
	private static ob.nlp.StopWords getStopWords() {
		if (_stopWords == null) {
			_stopWords = new StopWordsFromFiles();
		}
		return _stopWords;
	}

}
