package unnamed;

/**
 * One tile of a home row (a VOD item, a recording or an archive programme): the item it opens and
 * what the row shows about it (title, subtitle, watched progress, channel). The long is the watch-state id the tile's progress is kept under
 * (0 when the item has none); the other field names read the same values.
 */
public final class Card {
    public final VodItem item;
    /** The tile's own title; null shows the item's name. */
    public final String title;
    public final boolean pinned;
    /** The line under the title. */
    public final String subtitle;
    /** Watched seconds and length in seconds of what the tile opens. */
    public final int progress;
    public final int duration;
    public final String extra;
    public final long timestamp;
    public final long profileId;
    /** What the tile opens: 1 a recording, 2 an archive programme, else a VOD item. */
    public final int type;
    /** A recording tile's recording id; an archive tile's reference (see getArchiveRef). */
    public final String recordingId;
    public final String channelKey;
    public final int flags;
    public final long artworkHash;

    /**
     * The int is the caller's mask of left-out arguments; the values it passes for them are
     * already the defaults (false, null, 0).
     */
    public Card(VodItem item, String title, boolean pinned, String subtitle, int progress, int duration,
                String extra, long timestamp, int type, String recordingId, String channelKey, int flags,
                long artworkHash, int mask) {
        this.item = item;
        this.title = title;
        this.pinned = pinned;
        this.subtitle = subtitle;
        this.progress = progress;
        this.duration = duration;
        this.extra = extra;
        this.timestamp = timestamp;
        this.profileId = timestamp;
        this.type = type;
        this.recordingId = recordingId;
        this.channelKey = channelKey;
        this.flags = flags;
        this.artworkHash = artworkHash;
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
     * Archive tiles (type 2) keep "channel, start[, episode id]" joined by U+0001 in recordingId;
     * other tiles, and a reference that doesn't parse, give null.
     */
    public final ArchiveRef getArchiveRef() {
        if (type != 2 || recordingId == null) {
            return null;
        }
        String[] parts = recordingId.split("\u0001", -1);
        if (parts.length < 2) {
            return null;
        }
        try {
            return new ArchiveRef(parts[0], Integer.parseInt(parts[1]), parts.length > 2 ? Long.valueOf(parts[2]) : null);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Watched share of the length, 0 to 1; -1 without a watched position or a known length. */
    public final float getProgressFraction() {
        return progress > 0 && duration > 0 ? Math.min(progress / (float) duration, 1.0f) : -1.0f;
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
