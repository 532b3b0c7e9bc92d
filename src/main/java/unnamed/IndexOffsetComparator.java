package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Orders index map entries by their offset in the shard file. */
public final class IndexOffsetComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        // Raw casts: valid only for Map.Entry<String, IndexEntry> elements, as compactShard
        // passes.
        return BitOps.compare(((Map.Entry<String, ShardedDiskCache.IndexEntry>)o1).getValue().offset, ((Map.Entry<String, ShardedDiskCache.IndexEntry>)o2).getValue().offset);
    }
}
