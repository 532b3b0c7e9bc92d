package unnamed;

import java.util.LinkedHashMap;

/**
 * A saved snapshot of entries (SwitchTask's default kind writes it): its format version, its
 * entries by key in insertion order, and the index list written after them.
 */
public final class SnapshotData {
    public final long version;
    public final LinkedHashMap<String, SnapshotEntry> entries;
    public final int[] indices;

    public SnapshotData(long version, LinkedHashMap<String, SnapshotEntry> entries, int[] indices) {
        this.version = version;
        this.entries = entries;
        this.indices = indices;
    }
}
