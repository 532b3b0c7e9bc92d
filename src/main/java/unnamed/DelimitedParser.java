/*
 * Holds two shared splitters built once when the class loads, one splitting on ':' and one on '*',
 * plus per-instance mutable state: a list of entries, a next index starting at zero and a depth.
 * Entry pairs an int index with a long timestamp.
 */
package unnamed;

import java.util.ArrayList;

public final class DelimitedParser {

    public static final StringSplitter COLON_SEPARATED;
    public static final StringSplitter ASTERISK_SEPARATED;
    public final ArrayList entries = new ArrayList<>();
    public int nextIndex = 0;
    public int depth;

    public static final class Entry {

        public final long timestamp;
        public final int index;

        public Entry(int i, long j) {
            this.timestamp = j;
            this.index = i;
        }
    }

    static {
        CharRule colon = new CharRule(':');
        COLON_SEPARATED = new StringSplitter(new CharacterMatch(colon));
        CharRule asterisk = new CharRule('*');
        ASTERISK_SEPARATED = new StringSplitter(new CharacterMatch(asterisk));
    }
}
