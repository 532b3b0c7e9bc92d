package unnamed;

/** What a loaded catalog slot keeps beside its table: the catalog's cache index file, or null. */
public final class SlotInfo {
    public final SectionedIndexFile index;

    public SlotInfo(SectionedIndexFile index) {
        this.index = index;
    }
}
