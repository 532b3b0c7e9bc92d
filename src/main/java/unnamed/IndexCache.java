package unnamed;

/**
 * The index of a cached catalogue, read back beside its CacheIndex: for each of its size entries,
 * the 64-bit FNV-1a hash of the entry's key (keys), the item of the catalogue that the entry
 * belongs to (groups, a position in CacheIndex.items) and the entry's position inside that item's
 * pages (indices). CacheRegistry looks entries up by these parallel arrays.
 */
public final class IndexCache {
    public final int size;
    public final long[] keys;
    public final int[] groups;
    public final int[] indices;

    public IndexCache(long[] keys, int[] groups, int[] indices) {
        this.size = keys.length;
        this.keys = keys;
        this.groups = groups;
        this.indices = indices;
    }
}
