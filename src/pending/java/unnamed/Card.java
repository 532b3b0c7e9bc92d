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
    /** Watched seconds and length in seconds of what the tile opens (the two counts it is built with). */
    public final int progress;
    public final int duration;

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
        this.progress = primaryCount;
        this.duration = secondaryCount;
    }

    /** Where an archive tile points: its channel, its start in seconds and, when the tile has one, the episode id. */
    public static final class ArchiveRef {
        public final String channelKey;
        public final int startSec;
        public final Long episodeId;

        public ArchiveRef(String channelKey, int startSec, Long episodeId) {
            this.channelKey = channelKey;
            this.startSec = startSec;
            this.episodeId = episodeId;
        }
    }

    /**
     * Archive tiles (kind 2 in countryCount) keep "channel, start[, episode id]" joined by U+0001 in country;
     * other tiles, and a reference that doesn't parse, give null.
     */
    public final ArchiveRef getArchiveRef() {
        if (countryCount != 2 || country == null) {
            return null;
        }
        String[] parts = country.split("\u0001", -1);
        if (parts.length < 2) {
            return null;
        }
        try {
            return new ArchiveRef(parts[0], Integer.parseInt(parts[1]), parts.length > 2 ? Long.valueOf(parts[2]) : null);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The name shown for the tile: the item's own title, else the tile's title. */
    public final String getDisplayTitle() {
        String name = item != null && item.info != null ? item.info.title : null;
        return name != null && !name.isEmpty() ? name : title;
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
