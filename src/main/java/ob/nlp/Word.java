/*
 * Text paired with a part-of-speech tag; words can be compared with each other for sorting.
 */
package ob.nlp;

public interface Word extends Comparable<Word> {
	
	String getText();
	
	POS getPos();
}
