/*
 * Wraps a map from class to tag object as a value type: equality and hash code come from the map
 * alone, and EMPTY wraps EmptyAttributes.INSTANCE.
 */
package unnamed;

import java.util.Map;

public final class TagSet {
    public static final TagSet EMPTY = new TagSet(EmptyAttributes.INSTANCE);
    public final Map<Class<?>, Object> tags;

    public TagSet(Map<Class<?>, ? extends Object> tags) {
        // The given map itself is stored, not a copy, so later changes to it show through this
        // TagSet.
        this.tags = (Map<Class<?>, Object>) tags;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object instanceof TagSet) {
        } else {
            return false;
        }
        TagSet other = (TagSet)object;
        // Two TagSets are equal exactly when their maps are equal, matching hashCode below.
        if (Objects2.areEqual(this.tags, other.tags)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Tags(tags=");
        sb.append(this.tags);
        sb.append(")");
        return sb.toString();
    }
}
