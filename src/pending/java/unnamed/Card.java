package unnamed;

/**
 * One tile of a VOD home row: the item it opens and what the row shows about it (title, label,
 * counts, country and flag). The long is the watch-state id the tile's progress is kept under
 * (0 when the item has none); the other field names read the same values.
 */
public final class Card {
    public final VodItem item;
    /** The tile's own title; null shows the item's name. */
    public final String title;
    public final boolean pinned;
    public final String label;
    public final int primaryCount;
    public final int secondaryCount;
    public final String extra;
    public final long timestamp;
    public final long profileId;
    public final int countryCount;
    public final String country;
    public final String flagUrl;
    public final int flags;
    public final long artworkHash;

    /**
     * The int is the caller's mask of left-out arguments; the values it passes for them are
     * already the defaults (false, null, 0).
     */
    public Card(VodItem item, String title, boolean pinned, String label, int primaryCount, int secondaryCount,
                String extra, long timestamp, int countryCount, String country, String flagUrl, int flags,
                long artworkHash, int mask) {
        this.item = item;
        this.title = title;
        this.pinned = pinned;
        this.label = label;
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
        this.extra = extra;
        this.timestamp = timestamp;
        this.profileId = timestamp;
        this.countryCount = countryCount;
        this.country = country;
        this.flagUrl = flagUrl;
        this.flags = flags;
        this.artworkHash = artworkHash;
    }

    public final String getTitle() {
        if (title != null) {
            return title;
        }
        return item != null && item.info != null ? item.info.title : null;
    }

    /** The tile's key within its row: the item's key (or its sort key) and the watch-state id. */
    public final String key() {
        String itemKey = item == null ? null : (item.key != null ? item.key : item.sortKey);
        return String.valueOf(itemKey) + "\u0000" + timestamp;
    }
}
