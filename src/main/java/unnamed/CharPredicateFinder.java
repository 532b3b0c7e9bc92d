/*
 * Gives DelimitedSplitIterator its split points, where each separator is one character the rule
 * accepts.
 */
package unnamed;

public final class CharPredicateFinder extends DelimitedSplitIterator {
	public final CharRule matcher;

	public CharPredicateFinder(CharSequence charSequence, CharRule rule) {
		super(charSequence);
		matcher = rule;
	}

	@Override
	public final int findSeparatorEnd(int separatorStart) {
		// A separator is exactly one character, so it ends one past its start; a comma at index 1
		// in "a,b" ends at 2.
		return separatorStart + 1;
	}

	@Override
	public final int findSeparatorStart(int startIndex) {
		CharSequence input = this.input;
		int len = input.length();
		// startIndex is checked against the length before scanning; -1 means no further separator.
		IndexChecks.checkPosition(startIndex, len);
		for (int i = startIndex; i < len; i++) {
			if (matcher.matches(input.charAt(i))) {
				return i;
			}
		}
		return -1;
	}
}
