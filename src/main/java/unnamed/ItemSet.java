package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All items of a VOD catalog under one id space: ids 0 .. looseStart-1 are the rows of the packed
 * entries one after another (entry i starts at offsets[i]), ids from looseStart on are the loose
 * items that no entry holds, in looseItems.
 */
public final class ItemSet {
    public static final ItemSet EMPTY = new ItemSet(new ArrayList<ItemEntry>(), new ArrayList<VodItem>());

    public final List<ItemEntry> entries;
    public final int[] offsets;
    public final int looseStart;
    public final List<VodItem> looseItems;

    public ItemSet(List<ItemEntry> entries, List<VodItem> looseItems) {
        this.entries = entries;
        this.looseItems = looseItems;
        int[] offsets = new int[entries.size()];
        int next = 0;
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = next;
            next += entries.get(i).size();
        }
        this.offsets = offsets;
        this.looseStart = next;
    }

    public final int size() {
        return looseStart + looseItems.size();
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    /** The entry that holds id, or -1 for a loose item. */
    public final int entryIndex(int id) {
        if (id < 0 || id >= looseStart) {
            return -1;
        }
        int found = Arrays.binarySearch(offsets, id);
        if (found >= 0) {
            // Skip empty entries that start at the same id.
            while (found + 1 < offsets.length && offsets[found + 1] == id) {
                found++;
            }
            return found;
        }
        return -found - 2;
    }

    /** The row of id inside its entry. */
    public final int localIndex(int id, int entryIndex) {
        return id - offsets[entryIndex];
    }

    /** The loose item of id, or null for a row of an entry (those are loaded on demand). */
    public final VodItem findItem(int id) {
        int loose = id - looseStart;
        return loose >= 0 && loose < looseItems.size() ? looseItems.get(loose) : null;
    }

    public final String titleOf(int id) {
        int entryIndex = entryIndex(id);
        if (entryIndex >= 0) {
            return entries.get(entryIndex).packed.names[localIndex(id, entryIndex)];
        }
        VodItem item = findItem(id);
        return item != null && item.info != null ? item.info.title : null;
    }

    /**
     * A key of the item that stays the same when the catalog is rebuilt: the row's key for a
     * packed row, the item's hash for a loose item. Never 0, which stands for no item.
     */
    public final long tagOf(int id) {
        int entryIndex = entryIndex(id);
        long tag;
        if (entryIndex >= 0) {
            tag = entries.get(entryIndex).packed.keys[localIndex(id, entryIndex)];
        } else {
            VodItem item = findItem(id);
            tag = item != null ? item.hashCode() : 0L;
        }
        return tag != 0L ? tag : 1L;
    }
}
