/*
 * Mutable cursor holding a list of items and index and depth counters that both start at 0, plus
 * two static splitters on ':' and '*' shared by all instances.
 */
package unnamed;

import java.util.ArrayList;

public final class TokenState {
	public static final Splitter colonMatcher = Splitter.on(new CharRule(':'));
	public static final Splitter starMatcher = Splitter.on(new CharRule('*'));
	public final ArrayList items = new ArrayList();
	public int index = 0;
	public int depth = 0;
}
