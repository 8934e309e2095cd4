/* Stand-in for the MorphAdorner library (served by no registry): only the members this project calls. */
package edu.northwestern.at.utils.corpuslinguistics.postagger;

import java.util.List;

public interface PartOfSpeechTagger {

	/**
	 * The tags the word may take: verb tags contain "v", noun tags "n", no other tag either.
	 */
	List<String> getTagsForWord(String word);
}
