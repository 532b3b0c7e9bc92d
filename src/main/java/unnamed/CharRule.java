/*
 * Tests characters for exact equality with one fixed char, so case matters.
 */
package unnamed;

/** Matches one given character. */
public final class CharRule {
	public final char match;

	public CharRule(char match) {
		this.match = match;
	}

	public final boolean matches(char c) {
		return c == match;
	}
}
