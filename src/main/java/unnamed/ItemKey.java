package unnamed;

/**
 * One tile of a catalog grid: the item's id in the current list snapshot and its tag, the stable
 * key that survives reloads (RecyclerOwner.selectedTag is compared against it).
 */
public final class ItemKey {
    public final int id;
    public final long tag;

    public ItemKey(int id, long tag) {
        this.id = id;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemKey)) {
            return false;
        }
        ItemKey that = (ItemKey) other;
        return id == that.id && tag == that.tag;
    }

    @Override
    public int hashCode() {
        return id * 31 + Long.hashCode(tag);
    }

    @Override
    public String toString() {
        return "ItemKey(id=" + id + ", tag=" + tag + ")";
    }
}
