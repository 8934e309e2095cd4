/*
 * Answers lemma lookups against a JWNL dictionary: a lemma and an optional POS become an
 * IndexWordSet, and each sense of each index word in it is wrapped as a JwnlSynset. One lazily
 * created instance initializes JWNL from a properties file before it fetches the dictionary. JWNL
 * exceptions are rethrown unchecked.
 */
package ob.nlp.wordNet.jwnl;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import net.didion.jwnl.JWNL;
import net.didion.jwnl.JWNLException;
import net.didion.jwnl.data.IndexWord;
import net.didion.jwnl.data.IndexWordSet;
import net.didion.jwnl.dictionary.Dictionary;

import ob.nlp.POS;
import ob.nlp.wordNet.Synset;
import ob.nlp.wordNet.WordNet;

public class JwnlWordNet implements WordNet {

	private static JwnlWordNet _instance;
	
	/**
	 * The path is resolved against the working directory, so the process must start where config/
	 * is reachable.
	 */
	private String _propertiesFile = "config/file_properties.xml";
	private Dictionary _dictionary;
	
	private JwnlWordNet() {
		try (FileInputStream properties = new FileInputStream(_propertiesFile)) {
			JWNL.initialize(properties);
		} catch (FileNotFoundException e) {
			throw new RuntimeException("file not found: " + _propertiesFile);
		} catch (JWNLException | IOException e) {
			throw new RuntimeException(e);
		}
		
		// This must follow JWNL.initialize, which configures the dictionary that this call
		// returns.
		_dictionary = Dictionary.getInstance();
	}
	
	public static JwnlWordNet getInstance() {
		if (_instance == null)
			_instance = new JwnlWordNet();
		
		return _instance;
	}
	
	/* (non-Javadoc)
	 * @see ob.nlp.wordNet.WordNet#getSynsets(java.lang.String, ob.nlp.POS)
	 */
	@Override
	public Collection<Synset> getSynsets(String lemma, POS pos) {
		return getSynsets(getWords(lemma, pos));
	}
	
	/* (non-Javadoc)
	 * @see ob.nlp.wordNet.WordNet#getSynsets(java.lang.String)
	 */
	@Override
	public Collection<Synset> getSynsets(String lemma) {
		// A null POS makes getWords search every category.
		return getSynsets(lemma, null);
	}

	private Collection<Synset> getSynsets(IndexWordSet indexWordSet) {
		Collection<Synset> synsets = new ArrayList<Synset>();
		
		// Results are grouped by index word, each in the order getSenses returns its senses; an
		// empty set gives an empty collection.
		for (IndexWord word : indexWordSet.getIndexWordArray())
			for (net.didion.jwnl.data.Synset synset : getSenses(word))
				synsets.add(new JwnlSynset(synset));
		
		return synsets;
	}
	
	private net.didion.jwnl.data.Synset[] getSenses(IndexWord word) {
		try {
			return word.getSenses();
		} catch (JWNLException e) {
			throw new RuntimeException(e);
		}
	}

	private IndexWordSet getWords(String lemma, POS pos) {
		try {
			// The null check must come first, because toJwnlPos calls methods on pos.
			if (pos == null) {
				return _dictionary.lookupAllIndexWords(lemma);
			} else {
				IndexWordSet set = new IndexWordSet(lemma);
				// A lemma missing from that category leaves the set empty.
				IndexWord word = _dictionary.lookupIndexWord(JwnlUtils.toJwnlPos(pos), lemma);
				if (word != null)
					set.add(word);
				return set;
			}
		} catch (JWNLException e) {
			throw new RuntimeException(e);
		}
	}
}
