/*
 * Equality, hashing and ordering all use both the text and the tag, and either may be null;
 * equality accepts any Word implementation, not only this class.
 */
package ob.nlp;

/**
 * A pair of text and part of speech tag.
 * 
 */
public class WordImpl implements Word {

	private POS _pos;
	private String _text;

	public WordImpl(String text, POS pos) {
		_text = text;
		_pos = pos;
	}

	@Override
	public POS getPos() {
		return _pos;
	}

	@Override
	public String getText() {
		return _text;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		
		if (obj == this) {
			return true;
		}
		
		if (!(obj instanceof Word)) {
			return false;
		}
		
		Word wordObj = (Word) obj;
		
		if (!equalText(getText(), wordObj.getText())) {
			return false;
		}
		
		if (!equalPos(getPos(), wordObj.getPos())) {
			return false;
		}
		
		return true;
	}

	private boolean equalPos(POS pos1, POS pos2) {
		if (pos1 == null) {
			if (pos2 == null) {
				return true;
			} else {
				return false;
			}
		} else {
			return pos1.equals(pos2);
		}
	}

	private boolean equalText(String text1, String text2) {
		if (text1 == null) {
			if (text2 == null) {
				return true;
			} else {
				return false;
			}
		} else {
			return text1.equals(text2);
		}
	}

	@Override
	public int hashCode() {
		int hash = 31;
		hash = hash * 19 + (_text == null ? 0 : _text.hashCode());
		// The tag contributes through its string; with null text and a null tag the hash is 31 *
		// 19 * 19 = 11191.
		hash = hash * 19 + (_pos == null ? 0 : _pos.getString().hashCode());
		return hash;
	}
	
	@Override
	public String toString() {
		// Only the text is printed, so words that differ only in tag print the same.
		return getText();
	}

	@Override
	public int compareTo(Word other) {
		int comp = _text.compareTo(other.getText());
		if (comp != 0) {
			return comp;
		}
		
		// When the texts are equal, a word without a tag sorts before any tagged word, and tagged
		// words are ordered by tag string.
		if ((_pos == null) && (other.getPos() == null)) {
			return 0;
		} else if (_pos == null) {
			return -1;
		} else if (other.getPos() == null) {
			return 1;
		} else {
			return _pos.getString().compareTo(other.getPos().getString());
		}
	}
}
