package unnamed;

import java.util.ArrayList;

/**
 * One catalogue as its cache holds it: the catalogue's key and version (the block its index was
 * written to), the packed table of its items, the catalogue id it came from, the page index, the
 * groups read back from the index (items), and the extra value stored in its head record.
 */
public final class CacheIndex {
    public final String key;
    public final long version;
    public final PackedTable table;
    public final Long catalogId;
    public final IndexCache index;
    public final ArrayList<VodItem> items;
    public final long extra;

    public CacheIndex(String key, long version, PackedTable table, Long catalogId, IndexCache index, ArrayList<VodItem> items, long extra) {
        this.key = key;
        this.version = version;
        this.table = table;
        this.catalogId = catalogId;
        this.index = index;
        this.items = items;
        this.extra = extra;
    }
}
