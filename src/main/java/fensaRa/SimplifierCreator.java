package fensaRa;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeSet;

import ob.core.CentralFactory;
import ob.core.Feature;
import ob.core.FeatureVector;
import ob.core.StringFeature;
import ob.nlp.SimpleWordsToTerms;
import ob.nlp.Word;
import ob.nlp.WordScores;
import ob.nlp.WordSimilarity;
import ob.nlp.corpus.ContextVectors;
import ob.nlp.util.NlpUtils;
import ob.nlp.wordNet.Synset;
import ob.nlp.wordNet.WordNet;
import ob.nlp.wordNet.jwnl.JwnlWordNet;
import ob.operators.CosineSimilarity;
import ob.util.IOUtils;

/**
 * A class that creates the context vectors, word complexity scores, similarity scores and rules. 
 */
public class SimplifierCreator {
	
	private static final String TEMP_VECTORS_PREFIX = "vectors";
	private static final String SIMILARITY_PREFIX = "similarity";
	private static final String FINAL_VECTORS_PREFIX = "all_vectors";
	private static final String COMPLEXITY_PREFIX = "complexity";
	private static final String RULES_PREFIX = "rules";
	private static final String RULES_VECTORS_PREFIX = "rules_vectors";
	
	private static final String SIMPLE_CORPUS = "simple";
	private static final String COMPLEX_CORPUS = "complex";
	
	private static final String FILTERED_INFIX = ".filtered";
	private static final String FREQUENCY_INFIX = "_counts";
	private static final String FILE_SUFFIX = ".txt";
	
	private static final int BATCH_SIZE = 1000;
	
	private static final int RARE_THRESHOLD = 10;
	private static final int LONG_THRESHOLD = 30;

	
	private static final String TEMPORARY_VECTORS_SUBDIR = "temp";
	
	/**
	 * Similarity pairs below this cosine value are not stored.
	 */
	private double _cutoff = 0.4;			// similarity cutoff
	private int _window = 10;				// context window size
	
	private String _corpusDir;
	private String _workingDir;
	
	public SimplifierCreator(String corpusDir, String workingDir) {
		_corpusDir = corpusDir;
		_workingDir = workingDir;
	}

	public void setCutoff(double cutoff) {
		_cutoff = cutoff;
	}

	public void setWindow(int window) {
		_window = window;
	}
	
	/**
	 * Creates partial context vectors. 
	 * The vectors are, in fact, word-mwe cooccurrence vectors.  
	 */
	public void outputVectors() {
		int lineCount = 0;
		int wordCount = 0;
		int fileCount = 0;
		
		ContextVectors vectors = CentralFactory.getContextVectors();
		File[] files = new File(getComplexCorpusDir()).listFiles();
		for (File file : files) {
			BufferedReader reader = Utils.getBufferedFileReader(file);
			List<Word> words = new ArrayList<Word>();
			
			while (Utils.ready(reader)) {
				String line = Utils.readLine(reader);
				words.addAll(extractWords(line));
				lineCount++;
				
				// Work is done in batches once the buffer holds more than _window * 5000 words,
				// e.g. 50,000 for a window of 10, so a file's words are never all held at once, and
				// once more when the file's last line has been read.
				if (words.size() > _window * 5000 || !Utils.ready(reader)) {
					// Centers run from _window to size - _window, so every center has a full
					// window on both sides. Words outside that range are carried into the next
					// batch.
					for (int pos = _window; pos < words.size() - _window; pos++) {
						Word word = words.get(pos);
						FeatureVector vector = vectors.getVector(word);
						if (vector == null) {
							vector = CentralFactory.getFeatureVector();
						}
						// A window of 10 gives 10 words before the center and 10 after.
						for (int j = pos - _window; j <= pos + _window; j++) {
							if (pos != j) {
								Word contextWord = words.get(j);
								if (!StopWords.isStopWord(contextWord)) {
									vector.increment(feature(contextWord.getText()), 1.0);
								}
							}
						}
						vectors.setVector(word, vector);
						wordCount++;
						System.out.println(lineCount + " lines, " + wordCount + " words.");
					}
					List<Word> newWords = new ArrayList<Word>();
					// Keeping the last 2 * _window words makes the next batch start its centers at
					// old index size - _window, exactly where this one stopped. The left context
					// is already in place, so no center is counted twice.
					for (int pos = Math.max(0, words.size() - _window * 2); pos < words.size(); pos++) {
						newWords.add(words.get(pos));
					}
					words = newWords;
					
					System.gc();
					Utils.printUsedMemory();
					
					// This is checked only after a batch, so a temporary file may cover somewhat
					// more than 20,000 lines. Numbering starts at 1, and the vectors are replaced
					// after writing so each file holds only its own counts.
					if (lineCount >= 20000) {
						fileCount++;
						printFeatures(vectors, fileCount);	// output vectors to a file
						lineCount = 0;
						wordCount = 0;
						vectors = CentralFactory.getContextVectors();
					}
				}
			}
			Utils.close(reader);
		}
		// What was gathered after the last write goes to the next temporary file.
		if (vectors.size() > 0) {
			printFeatures(vectors, fileCount + 1);
		}
	}
	
	/**
	 * Outputs context vectors to a temporary file
	 * @param cv
	 * 		 The context vectors to output
	 * @param num
	 * 		 The number to add to the file name
	 */
	private void printFeatures(ContextVectors cv, int num) {
		String fileName = new File(getTemporaryVectorsSubdir(), getTemporaryVectorsFileName(num)).getAbsolutePath();
		IOUtils.writeContextVectors(fileName, cv);
		System.out.println("wrote " + num);
	}
	
	
	private String getTemporaryVectorsSubdir() {
		File subdir = new File(_workingDir, TEMPORARY_VECTORS_SUBDIR);
		// Creates the directory as a side effect on every call.
		subdir.mkdirs();
		return subdir.getAbsolutePath();
	}
	
	private static Feature feature(String name) {
		return new StringFeature(name);
	}
	
	/**
	 * Extracts words from a line
	 * @param text
	 */
	private static List<Word> extractWords(String text) {
		List<String> wordStrs = NlpUtils.getWords(text);
		List<Word> words = new ArrayList<Word>();
		for (String str : wordStrs) {
			String normalized = NlpUtils.normalizeLetters(str.toLowerCase());
			words.add(CentralFactory.getWord(normalized, null));
		}
		// Positions in the window loops refer to the terms returned here, not to raw tokens.
		return new SimpleWordsToTerms().wordsToTerms(words);
	}
	
	/**
	 * Collects partial context vectors into more complete context vectors.
	 * Effectively pools together context vectors for the same word from different partial vectors 
	 * and smooths them.
	 */
	public void consolidateVectors() {
		Set<File> filesLeft = getFiles();
		Set<Word> done = new HashSet<Word>();
		ContextVectors current = CentralFactory.getContextVectors();
		
		// Each word is finished in the first file where it appears. Its vector there is merged
		// with that word's vectors in all later files, so when the word is met again in a later
		// file it is already in done and is skipped.
		for (File file : getFiles()) {
			// The file is removed before the batch merge so it is not merged into itself.
			// filesLeft therefore always holds exactly the files after this one.
			filesLeft.remove(file);
			int skipped = 0;
			System.out.println("working on: " + file.getName());
			BufferedReader reader = Utils.getBufferedFileReader(file);
			while (Utils.ready(reader)) {
				String line = Utils.readLine(reader);
				// The first whitespace-separated token is the word; the rest are feature::score
				// tokens.
				String[] wordAndFeatures = line.split("\\s");
				Word word = CentralFactory.getWord(wordAndFeatures[0], null);
				// A word already done adds nothing, but its line may still close the batch.
				if (done.contains(word)) {
					skipped++;
				}
				// Within one file, only the first line for a word is taken.
				else if (current.getVector(word) == null) {
					FeatureVector vector = makeVector(Arrays.copyOfRange(wordAndFeatures, 1,
							wordAndFeatures.length));
					current.setVector(word, vector);
				}
				// A batch closes at BATCH_SIZE words or at the last line of the file. Only then
				// are the remaining files scanned, so each later file is read once per batch
				// rather than once per word.
				if (current.size() >= BATCH_SIZE || !Utils.ready(reader)) {
					System.out.println("skipped: " + skipped);
					for (File secondFile : filesLeft) {
						BufferedReader secondReader = Utils.getBufferedFileReader(secondFile);
						System.out.println("second: " + secondFile.getName());
						while (Utils.ready(secondReader)) {
							String secondLine = Utils.readLine(secondReader);
							String[] secondWordAndFeatures = secondLine.split("\\s");
							Word secondWord = CentralFactory.getWord(secondWordAndFeatures[0], null);
							if (current.getVector(secondWord) == null) {
								continue;
							}
							if (done.contains(secondWord)) {
								continue;
							}
							FeatureVector vector = makeVector(Arrays.copyOfRange(secondWordAndFeatures, 1,
									secondWordAndFeatures.length));
							current.getVector(secondWord).consolidate(vector);
						}
						Utils.close(secondReader);
					}
					System.out.println("smoothing..");
					current = smooth(current);
					System.out.println("saving..");
					String fileName = new File(_workingDir, getVectorsFileName()).getAbsolutePath();
					// Output is appended, so a rerun adds to an existing file rather than
					// replacing it.
					IOUtils.appendContextVectors(current, fileName);
					for (Word doneWord : current.getWords()) {
						done.add(doneWord);
					}
					current = CentralFactory.getContextVectors();
				}
			}
			Utils.close(reader);
		}
	}
	
	/**
	 * Returns all vector files in the temporary vectors subdirectory
	 */
	private Set<File> getFiles() {
		File dir = new File(getTemporaryVectorsSubdir());
		Set<File> files = new TreeSet<File>();
		for (File file : dir.listFiles()) {
			// Any file with this prefix is taken, whatever window it was written with. TreeSet
			// orders files by path, so both calls in consolidateVectors iterate in the same order.
			if (file.getName().startsWith(TEMP_VECTORS_PREFIX)) {
				files.add(file);
			}
		}
		return files;
	}
	
	/**
	 * Smooths context vectors by removing features that only occurred once in the corpus
	 * @param vectors
	 * 			  Vectors to be smoothed
	 */
	private static ContextVectors smooth(ContextVectors vectors) {
		ContextVectors smoothed = CentralFactory.getContextVectors();
		for (Word word : vectors.getWords()) {
			FeatureVector vector = vectors.getVector(word);
			FeatureVector smoothedVector = CentralFactory.getFeatureVector();
			for (Feature feature : vector.getFeatures()) {
				Double value = vector.getValue(feature);
				// Only counts above 1 survive, e.g. {a:1, b:3} becomes {b:3}. A word whose
				// features all drop still keeps an empty vector.
				if (value > 1) {
					smoothedVector.set(feature, value);
				}
			}
			smoothed.setVector(word, smoothedVector);
		}
		return smoothed;
	}
	
	/**
	 * Creates a context vector from context words with scores
	 * @param wordScores
	 * 		 The words to add to vector
	 */
	private static FeatureVector makeVector(String[] wordScores) {
		FeatureVector vector = CentralFactory.getFeatureVector();
		for (String wordScore : wordScores) {
			// Tokens have the form feature::score, with two or more colons as the separator.
			// "cat::3" gives cat=3, while a token that splits into more than two parts is skipped.
			// Repeated features are summed by increment.
			String[] wordAndScore = wordScore.split("::+");
			if (wordAndScore.length == 2) {
				String word = wordAndScore[0];
				if (!word.contains("#N#")) {
					Double score = Double.parseDouble(wordAndScore[1]);
					vector.increment(new StringFeature(word), score);
				}
			}
		}
		return vector;
	}
	
	/**
	 * Filters context vectors - leaves only words that are neither too long nor too rare and that have
	 * synsets in WordNet
	 */
	public void wordNetVectorFilter() {
		
		WordNet wordNet = JwnlWordNet.getInstance();
		Map<Word, Collection<Synset>> wordToSynsets = new HashMap<Word, Collection<Synset>>();
		
		BufferedReader reader = Utils.getBufferedFileReader(new File(_workingDir, getVectorsFileName()));
		ContextVectors vectors = CentralFactory.getContextVectors();
		int i = 0;
		int j = 0;
		while(Utils.ready(reader)) {
			String line = Utils.readLine(reader);
			String[] wordAndFeatures = line.split("\\s");
			i++;
			Word word = CentralFactory.getWord(wordAndFeatures[0], null);
			if (tooLong(word)) {
				continue;
			}
			FeatureVector vector = makeVector(Arrays.copyOfRange(wordAndFeatures, 1,
					wordAndFeatures.length));
			if (tooRare(vector)) {
				continue;
			}
			Collection<Synset> synsets = getSynsets(word, wordToSynsets, wordNet);
			if (synsets == null || synsets.isEmpty()) {
				continue;
			}
			vectors.setVector(word, vector);
			j++;
			// i counts every line read, rejected ones included, and this check is reached only for
			// accepted lines. A batch may therefore grow past BATCH_SIZE before it is written; the
			// final block below writes whatever is left.
			if (i % BATCH_SIZE == 0) {
				String fileName = new File(_workingDir, getFilteredVectorsFileName()).getAbsolutePath();
				IOUtils.appendContextVectors(vectors, fileName);
				vectors = CentralFactory.getContextVectors();
				System.out.println("filtered " + j + " from " + i);
			}
		}
		if (vectors.size() > 0) {
			String fileName = new File(_workingDir, getFilteredVectorsFileName()).getAbsolutePath();
			IOUtils.appendContextVectors(vectors, fileName);
		}
		Utils.close(reader);
	}

	/**
	 * Measures whether word vector has too few features
	 * @param vector
	 * 		  The word vector to measure
	 */
	private static boolean tooRare(FeatureVector vector) {
		// A vector with fewer than RARE_THRESHOLD (10) entries counts as rare.
		if (vector.size() < RARE_THRESHOLD) {
			return true;
		}
		return false;
	}
	
	/**
	 * Measures whether word is too long
	 * @param word
	 * 		  The word to measure
	 */
	private static boolean tooLong(Word word) {
		if (word.getText().length() > LONG_THRESHOLD) {
			return true;
		}
		return false;
	}

	/**
	 * Returns synsets for the word. Word synsets are cached to avoid costly repeating calls to WordNet.
	 * @param word
	 * 		  The word to check
	 * @param wordToSynsets
	 * 		  Cache
	 * @param wordNet
	 * 		  Interface to WordNet
	 */
	private static Collection<Synset> getSynsets(Word word, Map<Word, Collection<Synset>> wordToSynsets,
			WordNet wordNet) {
		Collection<Synset> synsets = wordToSynsets.get(word);
		if (synsets == null) {
			synsets = wordNet.getSynsets(word.getText(), word.getPos());
			wordToSynsets.put(word, synsets);
		}
		return synsets;
	}

	/**
	 * Creates word similarity file by computing cosine similarities between all word vectors in filtered 
	 * vectors file
	 */
	public void outputSimilarity() {
		WordSimilarity similarity = CentralFactory.getWordSimilarity();
		BufferedReader reader = Utils.getBufferedFileReader(new File(_workingDir, getFilteredVectorsFileName()));
		ContextVectors vectors = CentralFactory.getContextVectors();
		Collection<Word> seen = new HashSet<Word>();
		while (Utils.ready(reader)) {
			String line = Utils.readLine(reader);
			String[] wordAndFeatures = line.split("\\s");
			Word word = CentralFactory.getWord(wordAndFeatures[0], null);
			FeatureVector vector = makeVector(Arrays.copyOfRange(wordAndFeatures, 1, wordAndFeatures.length));
			vectors.setVector(word, vector);
			seen.add(word);
			
			// Blocks of 10,000 vectors, or the tail at the end of the file, are first compared
			// among themselves and then against every later line of the file.
			if (vectors.size() % 10000 == 0 || !Utils.ready(reader)) {
				similarity.consolidate(getSimilarity(vectors));
				System.out.println("merged intra similarity");
				Utils.printUsedMemory();
				System.gc();
				Utils.printUsedMemory();
				
				BufferedReader reader2 = Utils.getBufferedFileReader(new File(_workingDir, getFilteredVectorsFileName()));
		
				int j = 0;
				while (Utils.ready(reader2)) {
					String line2 = Utils.readLine(reader2);
					String[] wordAndFeatures2 = line2.split("\\s");
					Word word2 = CentralFactory.getWord(wordAndFeatures2[0], null);
					// seen holds the current block and all earlier ones, so only later words are
					// compared here. Pairs with earlier blocks were written when those blocks were
					// processed, so each pair is computed once.
					if (seen.contains(word2)) {
						continue;
					}
					FeatureVector vector1 = makeVector(Arrays
							.copyOfRange(wordAndFeatures2, 1, wordAndFeatures2.length));
					for (Word origWord : vectors.getWords()) {
						FeatureVector vector2 = vectors.getVector(origWord);
						Double cosSim = getCosineSimilarity(vector1, vector2);
						// Scores equal to the cutoff are kept; only lower ones are dropped.
						if (cosSim < _cutoff) {
							continue;
						}
						similarity.set(word2, origWord, cosSim);
					}
					j++;
					// Scores are written every BATCH_SIZE outer words to bound memory. The intra-block
					// scores consolidated above go out with the first write.
					if (j % BATCH_SIZE == 0) {
						System.out.println(word2 + ": " + j);
						Utils.printUsedMemory();
						printSimilarityAppend(similarity);
						similarity = CentralFactory.getWordSimilarity();
					}
				}
				Utils.close(reader2);
				printSimilarityAppend(similarity);
				similarity = CentralFactory.getWordSimilarity();
				vectors = CentralFactory.getContextVectors();
				System.out.println("done with " + j);
				Utils.printUsedMemory();
				System.gc();
				Utils.printUsedMemory();
			}
		}
		Utils.close(reader);
	}
	
	/**
	 * Outputs similarity scores to similarity file
	 * @param similarity
	 * 		  The similarity scores to output
	 */
	private void printSimilarityAppend(WordSimilarity similarity) {
		String fileName = new File(_workingDir, getSimilarityFileName()).getAbsolutePath();
		IOUtils.appendWordSimilarity(fileName, similarity);
	}
	
	/**
	 * Returns similarity scores between word vectors using cosine similarity
	 */
	private WordSimilarity getSimilarity(ContextVectors cv) {
		WordSimilarity similarity = CentralFactory.getWordSimilarity();
		int i = 0;
		for (Word word1 : cv.getWords()) {
			i++;
			int j = 0;
			for (Word word2 : cv.getWords()) {
				// A pair already stored as (word2, word1) is not stored again the other way. Each
				// pair above the cutoff therefore appears once, ordered by iteration.
				if (similarity.get(word2, word1) != null) {
					continue;
				}
				if (word1.equals(word2)) {
					continue;
				}
				double cosSim = getCosineSimilarity(cv.getVector(word1), cv.getVector(word2));
				if (cosSim < _cutoff) {
					continue;
				}
				similarity.set(word1, word2, cosSim);
				j++;
			}
			System.out.println(i + ". " + word1 + ", " + j);
			Utils.printUsedMemory();
		}
		return similarity;
	}
	
	private static CosineSimilarity _cosineSimilarity = new CosineSimilarity();
	
	private static double getCosineSimilarity(FeatureVector vec1, FeatureVector vec2) {
		return _cosineSimilarity.getValue(vec1, vec2);
	}
	
	/**
	 * Filters similarity file based on WordNet
	 */
	public void wordNetSimilarityFilter() {
		String filename = new File(_workingDir, getSimilarityFileName()).getAbsolutePath();
		System.out.println("reading..");
		WordSimilarity similarity = IOUtils.loadSimilarities(filename);
		System.out.println("loaded similarity");
		WordNet wordNet = JwnlWordNet.getInstance();
		System.out.println("loaded dictionary");
		WordSimilarity filtered = CentralFactory.getWordSimilarity();
		System.out.println("filtering similarity..");
		Map<Word, Collection<Synset>> wordToSynsets = new HashMap<Word, Collection<Synset>>();
		int i = 0;
		int j = 0;
		for (Word word1 : similarity.getFirstWords()) {
			i++;
			System.out.println("word " + i + " of " + similarity.size() + ". filtered: " + j);
			for (Word word2 : similarity.getSecondWords(word1)) {
				// Both directions are tested because each call checks only the first word's first
				// sense against the second word, so the result is not symmetric.
				j += findReplacableSimilarity(word1, word2, wordToSynsets, wordNet, similarity, filtered);
				j += findReplacableSimilarity(word2, word1, wordToSynsets, wordNet, similarity, filtered);
			}
			if (i % BATCH_SIZE == 0) {
				System.out.println("writing..");
				String outputFile = new File(_workingDir, getFilteredSimilarityFileName()).getAbsolutePath();
				IOUtils.appendWordSimilarity(outputFile, filtered);
				filtered = CentralFactory.getWordSimilarity();
			}
		}
		System.out.println("writing..");
		String outputFile = new File(_workingDir, getFilteredSimilarityFileName()).getAbsolutePath();
		IOUtils.appendWordSimilarity(outputFile, filtered);
	}

	/**
	 * If the words are in same synset / synonym set / hypernym synset, adds the other word to final word similarity
	 * set. 
	 * Only the word for which this is true is "replacable" by the other. 
	 * @param word1
	 * 		  The word to be replaced
	 * @param word2
	 * 		  The word that is supposedly replacing 
	 * @param wordToSynsets
	 * 		  Synset cache
	 * @param wordNet
	 * 		  Interface to WordNet
	 * @param similarity
	 * 		  Similarity file to read words from
	 * @param filtered
	 * 		  Filtered similarity set to read/write words from/to
	 * @return 1 if a similarity is added to filtered set, 0 otherwise
	 */
	private static int findReplacableSimilarity(Word word1, Word word2,
			Map<Word, Collection<Synset>> wordToSynsets, WordNet wordNet, WordSimilarity similarity, 
			WordSimilarity filtered) {
		Collection<Synset> synsets = getSynsets(word1, wordToSynsets, wordNet);
		Synset synset = chooseSense(synsets);
		if (synset == null) {
			return 0;
		}
		if (!isReplacable(synset, word2)) {
			return 0;
		}
		// If the same pair is met again, the higher similarity wins. Each pair is stored once, in
		// either order, and cosine is symmetric.
		Double currentSimilarity = filtered.get(word1, word2);
		Double candidateSimilarity = Utils.coalesce(similarity.get(word1, word2), similarity.get(word2, word1));
		if (candidateSimilarity == null) {
			return 0;
		}
		if (currentSimilarity == null || currentSimilarity < candidateSimilarity) {
			filtered.set(word1, word2, candidateSimilarity);
			return 1;
		}
		return 0;
	}
	
	/**
	 * Chooses first synset, on the assumption that it is the most likely sense of the word
	 * @param synsets
	 * 		  Collection of synsets
	 * @return
	 * 		 The first synset from the collection or NULL if collection is empty
	 */
	private static Synset chooseSense(Collection<Synset> synsets) {
		// Takes the first element in the collection's own iteration order.
		return synsets.isEmpty() ? null : synsets.iterator().next();
		
	}

	/**
	 * Returns true if other word is replacable by the synset. This is true if the other word is contained in
	 * the synsets's synonym set or hypernym set.
	 * @param synset
	 * 		  The synset to check against
	 * @param otherWord
	 * 		  The word to check for
	 * @return true if other word is replacable by the synset
	 */
	private static boolean isReplacable(Synset synset, Word otherWord) {
		// Matching ignores case and looks only one hypernym level up from the chosen sense.
		if (Utils.containsIgnoreCase(synset.getSynonyms(), otherWord.getText())) {
			return true;
		}
		for (Synset hypernym : synset.getHypernyms()) {
			if (Utils.containsIgnoreCase(hypernym.getSynonyms(), otherWord.getText())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Computes normalized frequency scores for complex corpus words and outputs them to a frequency file
	 */
	public void outputComplexWordFrequency() {
		File[] files = new File(getComplexCorpusDir()).listFiles();
		outputWordFrequency(files, new File(_workingDir, getComplexFrequencyFileName()));
	}
	
	/**
	 * Computes normalized frequency scores for simple corpus words and outputs them to a frequency file
	 */
	public void outputSimpleWordFrequency() {
		File[] files = new File(getSimpleCorpusDir()).listFiles();
		outputWordFrequency(files, new File(_workingDir, getSimpleFrequencyFileName()));
	}

	/**
	 * Outputs word frequency scores to a file
	 * @param files
	 * 		  The files to read word frequencies from
	 * @param outputFile
	 * 		  The file to output frequency scores to
	 */
	private void outputWordFrequency(File[] files, File outputFile) {
		WordScores counts = CentralFactory.getWordScores();
		double normalizer = 0;
		for (File file : files) {
			System.out.println("reading " + file);
			BufferedReader reader = Utils.getBufferedFileReader(file);
			int lineCount = 0;
			while (Utils.ready(reader)) {
				String line = Utils.readLine(reader);
				List<Word> words = extractWords(line);
				for (Word word : words) {
						counts.increment(word, 1.0);
						// The normalizer counts every token, stop words included, while stop words
						// are left out of the output. For example, 5 of 100 tokens gives 0.05, and
						// the written scores sum to less than 1 when stop words occur.
						normalizer += 1;
				}
				lineCount++;
				if (lineCount % 10000 == 0) {
					System.out.println(lineCount);
					Utils.printUsedMemory();
				}
			}
			Utils.close(reader);
		}
		
		BufferedWriter writer = Utils.getBufferedFileWriter(outputFile);
		for (Word word : counts.getWords()) {
			if (StopWords.isStopWord(word)) {
				continue;
			}
			double normalScore = counts.getScore(word) / normalizer;
			Utils.write(writer, word.getText() + "\t" + normalScore + "\n");
		}
		Utils.close(writer);
	}
	
	/**
	 * Computes word complexity scores and outputs them to file
	 */
	public void outputComplexityScores() {
		String simpleFrequencyFile = new File(_workingDir, getSimpleFrequencyFileName()).getAbsolutePath();
		String complexFrequencyFile = new File(_workingDir, getComplexFrequencyFileName()).getAbsolutePath();
		WordScores simpleFrequency = IOUtils.readWordScores(simpleFrequencyFile);
		WordScores complexFrequency = IOUtils.readWordScores(complexFrequencyFile);
		
		// The minimum score in each table stands for an unseen word. Words missing from either
		// table get no score.
		double simpleUnseen = min(simpleFrequency);
		double complexUnseen = min(complexFrequency);
		WordScores complexityScores = CentralFactory.getWordScores();
		for (Word word : simpleFrequency.getWords()) {
			double sFreq = simpleFrequency.getScore(word);
			// A word missing from the complex table takes complexUnseen; the check below skips it.
			double cFreq = Utils.coalesce(complexFrequency.getScore(word), complexUnseen);
			if (simpleFrequency.getScore(word) == null || complexFrequency.getScore(word) == null) {
				continue;
			}
			// Relative frequency is scaled by vocabulary size. cFreq 0.002 with 1,000 complex
			// words over sFreq 0.001 with 500 simple words gives 2 / 0.5 = 4.
			double complexity = cFreq*complexFrequency.getWords().size() / (sFreq*simpleFrequency.getWords().size()); 
			complexityScores.set(word, complexity);
		}
		for (Word word : complexFrequency.getWords()) {
			// Words already scored from the simple table are not recomputed.
			if (complexityScores.getWords().contains(word)) {
				continue;
			}
			double sFreq = Utils.coalesce(simpleFrequency.getScore(word), simpleUnseen);
			double cFreq = complexFrequency.getScore(word);
			if (simpleFrequency.getScore(word) == null || complexFrequency.getScore(word) == null) {
				continue;
			}
			double complexity = cFreq*complexFrequency.getWords().size() / (sFreq*simpleFrequency.getWords().size()); 
			complexityScores.set(word, complexity);
		}
		
		// TreeSet without a comparator requires Word to be Comparable. It gives the printout a
		// fixed order.
		for (Word word : new TreeSet<Word>(complexityScores.getWords())) {
			double wordComplexity = getWordComplexity(word);
			double baseComplexity = complexityScores.getScore(word);
			Double frequency = complexFrequency.getScore(word);
			if (frequency == null) {
				frequency = complexUnseen;
			}
			frequency *= complexFrequency.getWords().size();
			System.out.println(word + "(" + Utils.formatDouble(baseComplexity*wordComplexity) + "): " + 
					Utils.formatDouble(wordComplexity) + ", " + Utils.formatDouble(baseComplexity));
			// The final score is base complexity times the length factor, divided by the scaled
			// complex frequency, so words frequent in the complex corpus score lower. For example,
			// 4 * (8 / 7) / 2 ≈ 2.29.
			complexityScores.set(word, baseComplexity*wordComplexity*(1 / frequency));
		}
		String outputFile = new File(_workingDir, getComplexityFileName()).getAbsolutePath();
		IOUtils.writeWordScores(outputFile, complexityScores);
	}
	
	private static String getComplexityFileName() {
		return COMPLEXITY_PREFIX + FILE_SUFFIX;
	}

	/**
	 * Returns heuristic complexity score for a word, based on word length
	 * @param word
	 * 		  The word to measure
	 */
	private static double getWordComplexity(Word word) {
		// A seven-letter word scores 1.0; "cat" scores about 0.43.
		return word.getText().length() / 7.0;
	}

	/**
	 * Returns the minimum frequency score in a word set
	 * @param ws
	 * 		  The word set to measure
	 */
	private static double min(WordScores ws) {
		// An empty table returns positive infinity.
		double min = Double.POSITIVE_INFINITY;
		for (Word word : ws.getWords()) {
			min = Math.min(ws.getScore(word), min); 
		}
		return min;
	}
	
	/**
	 * Creates simplification rules and writes them to file
	 */
	public void outputRules() {
		
		String similarityFile = new File(_workingDir, getFilteredSimilarityFileName()).getAbsolutePath();
		String complexityFile = new File(_workingDir, getComplexityFileName()).getAbsolutePath();
		
		WordSimilarity similarity = IOUtils.loadSimilarities(similarityFile);
		WordScores complexity = IOUtils.readWordScores(complexityFile);
		
		RulesCreator rulesCreator = new RulesCreator(similarity, complexity);
		
		Map<Word, Map<Double, Word>> rules = rulesCreator.createRules();
		
		String outputFile = new File(_workingDir, getRulesFileName()).getAbsolutePath();
		IOUtils.writeRules(outputFile, rules);
		
		for (Word word : rules.keySet()) {
			Double comp1 = rulesCreator.getComplexity(word);
			System.out.println(word + " (" + Utils.formatDouble(comp1) + "): ");
			Map<Double, Word> wordRules = rules.get(word);
			for (Double score : wordRules.keySet()) {
				Word toWord = wordRules.get(score);
				Double comp2 = rulesCreator.getComplexity(toWord);
				System.out.println("-> " + toWord + " (" + Utils.formatDouble(comp2) + "): " + score);
			}
		}
		System.out.println(rules.size() + " rules created");
	}
	
	/**
	 * Creates context vector for simplification candidate word set
	 */
	public void outputRulesVectors() {
		String rulesFile = new File(_workingDir, getRulesFileName()).getAbsolutePath();
		Map<Word, SortedMap<Double, Word>> rules = IOUtils.readRules(rulesFile);
		Collection<Word> ruleWords = new HashSet<Word>();
		
		for (Word word1 : rules.keySet()) {
			ruleWords.add(word1);
			ruleWords.addAll(rules.get(word1).values());
		}
		
		File[] files = new File(getComplexCorpusDir()).listFiles();
		
		ContextVectors vectors = CentralFactory.getContextVectors();
		
		int lineCount = 0;
		int wordCount = 0;
		int tempWordCount = 0;
		boolean done = false;
		for (File file : files) {
			System.out.println("reading " + file);
			if (done) {
				break;
			}
			BufferedReader reader = Utils.getBufferedFileReader(file);
			List<Word> words = new ArrayList<Word>();
			while (!done && Utils.ready(reader)) {
				String line = Utils.readLine(reader);
				words.addAll(extractWords(line));
				
				lineCount++;
				
				if (words.size() > _window * 5000 || !Utils.ready(reader)) {
					for (int pos = _window; pos < words.size() - _window; pos++) {
						Word word = words.get(pos);
						// Only words on either side of a rule get vectors.
						if (!ruleWords.contains(word)) {
							continue;
						}
						
						FeatureVector vector = vectors.getVector(word);
						if (vector == null) {
							vector = CentralFactory.getFeatureVector();
						}
						
						for (int j = pos - _window; j <= pos + _window; j++) {
							if (pos != j) {
								Word contextWord = words.get(j);
								// Context tokens ending in ":" are skipped here, unlike in
								// outputVectors.
								if (!StopWords.isStopWord(contextWord) && !contextWord.getText().endsWith(":")) {
									vector.increment(feature(contextWord.getText()), 1.0);
								}
							}
						}

						vectors.setVector(word, vector);
						wordCount++;
						tempWordCount++;
						System.out.println(lineCount + " lines, " + wordCount + " words.");
					}
					List<Word> newWords = new ArrayList<Word>();
					for (int pos = Math.max(0, words.size() - _window * 2); pos < words.size(); pos++) {
						newWords.add(words.get(pos));
					}
					words = newWords;
					
					// Smoothing here drops features seen only once so far, even if they would
					// recur later. Counts then continue from the smoothed vectors.
					if (tempWordCount > 1000000) {
						vectors = smooth(vectors);
						tempWordCount = 0;
					}
					
					Utils.printUsedMemory();
				}
			}
			Utils.close(reader);
		}
		
		String fileName = new File(_workingDir, getRulesVectorsFileName()).getAbsolutePath();
		IOUtils.writeContextVectors(fileName, vectors);
	}
	
	private String getRulesVectorsFileName() {
		return getRulesVectorsFileName(getFeaturesName());
	}

	/**
	 * For example, window 10 and num 3 give "vectors_n10.txt.3".
	 */
	private String getTemporaryVectorsFileName(int num) {
		return TEMP_VECTORS_PREFIX + getFeaturesName() + FILE_SUFFIX + "." + num;
	}

	private String getVectorsFileName() {
		return FINAL_VECTORS_PREFIX + getFeaturesName() + FILE_SUFFIX;
	}

	private String getFilteredVectorsFileName() {
		return FINAL_VECTORS_PREFIX + getFeaturesName() + FILTERED_INFIX + FILE_SUFFIX;
	}

	private String getSimilarityFileName() {
		return SIMILARITY_PREFIX + getFeaturesName() + FILE_SUFFIX;
	}

	private String getFilteredSimilarityFileName() {
		return SIMILARITY_PREFIX + getFeaturesName() + FILTERED_INFIX + FILE_SUFFIX;
	}
	
	private String getRulesFileName() {
		return getRulesFileName(getFeaturesName());
	}
	
	private String getFeaturesName() {
		return getFeatureName(_window);
	}

	public static String getFeatureName(int window) {
		// Window 10 gives "_n10". Every stage's file name carries this suffix, so all stages must
		// run with the same window to find each other's output.
		return "_n" + window;
	}
	
	public static String getComplexFrequencyFileName() {
		return COMPLEX_CORPUS + FREQUENCY_INFIX + FILE_SUFFIX;
	}

	public static String getSimpleFrequencyFileName() {
		return SIMPLE_CORPUS + FREQUENCY_INFIX + FILE_SUFFIX;
	}

	private String getComplexCorpusDir() {
		return new File(_corpusDir, COMPLEX_CORPUS).getAbsolutePath();
	}
	
	private String getSimpleCorpusDir() {
		return new File(_corpusDir, SIMPLE_CORPUS).getAbsolutePath();
	}
	
	public static String getRulesFileName(String featuresName) {
		return RULES_PREFIX + featuresName + FILE_SUFFIX;
	}
	
	public static String getRulesVectorsFileName(String featuresName) {
		return RULES_VECTORS_PREFIX + featuresName + FILE_SUFFIX;
	}
}
