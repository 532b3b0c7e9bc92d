package unnamed;

/**
 * Where a catalogue group's items are stored in pages: the catalogue key, its version and
 * variant, the number of pages with each page's offset, the number of items they hold, and the
 * group's position offset.
 */
public final class PageMeta {
    public final String key;
    public final int version;
    public final String variant;
    public final int pageCount;
    public final long[] pageOffsets;
    public final int offset;
    public final int totalCount;

    public PageMeta(String key, int version, String variant, long[] pageOffsets, int offset, int totalCount) {
        this.key = key;
        this.version = version;
        this.variant = variant;
        this.pageOffsets = pageOffsets;
        this.pageCount = pageOffsets.length;
        this.offset = offset;
        this.totalCount = totalCount;
    }
}
