/*
 * Iterates a CompactHashMap by position: for each index the base iterator visits, it returns a new
 * CompactMapEntry bound to this map and that index.
 */
package unnamed;

public final class ChildListAdapter extends AbstractHashIterator {
    public final CompactHashMap source;

    public ChildListAdapter(CompactHashMap map) {
        super(map);
        this.source = map;
    }

    @Override
    public final Object valueAt(int i) {
        return new CompactMapEntry(this.source, i);
    }
}
