package unnamed;

/** What a loaded catalog slot keeps beside its table: the catalog's cache index file, or null. */
public final class SlotInfo {
    public final CacheIndex2 index;

    public SlotInfo(CacheIndex2 index) {
        this.index = index;
    }
}
