/*
 * Holds a boxed timestamp, a name and a tag set; the HashSet is kept as passed, so it stays
 * mutable.
 */
package unnamed;

import java.util.HashSet;

public final class TaggedTimestamp {
    public final HashSet tags;
    public final String name;
    public final Long timestamp;
    
    public TaggedTimestamp(final Long timestamp, final String name, final HashSet tags) {
        this.timestamp = timestamp;
        this.name = name;
        this.tags = tags;
    }
}
