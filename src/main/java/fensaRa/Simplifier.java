/*
 * Rewrites each line of an input file and prints it, replacing words that have simplification
 * rules with candidates that fit the line's context. simplify loads the rules and their vectors
 * from the working directory, under names derived from the window size. setWindow must therefore
 * be called before simplify to read other files. For each rule word, every candidate's vector is
 * intersected with the word's vector and compared against a context vector built around the word's
 * position.
 */
package fensaRa;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import ob.core.CentralFactory;
import ob.core.FeatureVector;
import ob.nlp.Word;
import ob.nlp.corpus.ContextVectors;
import ob.nlp.util.NlpUtils;
import ob.util.IOUtils;

public class Simplifier {

	/**
	 * Minimum context similarity a candidate must exceed to replace the word.
	 */
	private static final double THRESHOLD = 0.01; 
	
	private boolean _verboseOutput;
	private int _window;
	private String _workingDir;
	
	public Simplifier(String workingDir) {
		_verboseOutput = false;
		_window = 10;
		_workingDir = workingDir;
	}
	
	public void simplify(String inputFile) {
		String rulesFile = new File(_workingDir, SimplifierCreator.getRulesFileName(getFeaturesName())).getAbsolutePath();
		String vectorsFile = new File(_workingDir, SimplifierCreator.getRulesVectorsFileName(getFeaturesName())).getAbsolutePath();
		Map<Word, SortedMap<Double, Word>> rules = IOUtils.readRules(rulesFile);
		ContextVectors vectors = IOUtils.readContextVectors(vectorsFile);
		List<String> lines = Utils.readLines(new File(inputFile));
		for (String line : lines) {
			List<Integer> changed = new ArrayList<Integer>();
			List<String> words = NlpUtils.getWords(line);
			List<Word> contextWords = Utils.getContextWords(line);
			List<String> newWords = new ArrayList<String>();
			// Position in contextWords; it can lag behind i because the context list comes from a
			// separate extractor and may not align token for token.
			int index = 0;
			for (int i=0; i<words.size(); i++) {
				Word word = CentralFactory.getWord(words.get(i), null);
				if (rules.containsKey(word)) {
					Word replacement = word;
					FeatureVector wordVector = vectors.getVector(word);
					if (wordVector != null)
						for (Word candidate : rules.get(word).values()) {
							FeatureVector candidateVector = vectors.getVector(candidate);
							if (candidateVector == null)
								continue;
							double similarity = Utils.similarityInContext(candidateVector, wordVector, contextWords, index, getFeaturesName());
							if (_verboseOutput)	
								System.out.println(word + " -> " + candidate + ": " + similarity);
							if (similarity > THRESHOLD) {
								replacement = candidate;
								changed.add(i);
							}
						}
					// A rule word with no vector, or with no passing candidate, keeps its own
					// text.
					newWords.add(replacement.getText());
				}
				else
					newWords.add(word.getText());
				// Moves through contextWords in step with words, after the word is handled, and
				// never goes past the last context word.
				if (index < contextWords.size()-1 && Utils.equalContextWord(contextWords.get(index).getText(), words.get(i)))
						index++; // move on to the next context word at the same time
			}
			String newText = "";
			if (_verboseOutput) {
				System.out.println(line);
				newText += "-> ";
			}
			List<String> changedWords = new ArrayList<String>();
			// Words are joined with single spaces, leaving a trailing space; only in verbose mode
			// are replaced words uppercased and listed.
			for (int i=0; i<newWords.size(); i++) {
				String word = newWords.get(i);
				if (changed.contains(i) && _verboseOutput) {
					word = word.toUpperCase(); 
					changedWords.add(words.get(i) + " -> " + word);
				}
				newText += word + " ";
			}
			System.out.println(newText);
			if (_verboseOutput) {
				System.out.println("changed: " + changedWords);
				System.out.println();
			}
		}
	}

	private String getFeaturesName() {
		return SimplifierCreator.getFeatureName(_window);
	}
	
	/**
	 * Set the window of words used for the rules vectors and the context vectors. 
	 */
	public void setWindow(int window) {
		_window = window;
	}
	
	public void setVerboseOutput(boolean verboseOutput) {
		_verboseOutput = verboseOutput;
	}
	
}
