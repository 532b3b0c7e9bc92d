package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The state of the TV guide grid: its channels and selected row, the time window on show (its left
 * edge, windowOrigin, always on a half hour, and its width in pixels) and each channel's programmes,
 * loaded in the background per channel and kept for a while.
 */
public final class GuideState {

    public static final long HALF_HOUR = 1800000L;

    /** Pixels per minute of the grid. */
    public final float pixelsPerMinute;
    /** Bumped whenever the channel list changes, so that older loads and notices are dropped. */
    public final AtomicInteger generation = new AtomicInteger();
    public final ThreadSafeCache<String, CacheEntry> cache = new ThreadSafeCache<>(0);
    /** Channels whose programmes are being loaded. */
    public final ThreadSafeCache<String, Object> loading = new ThreadSafeCache<>(0);
    public List<Channel> items = new ArrayList<>();
    public Category group;
    public int selectedRow;
    public ListItem selectedItem;
    public long lastUpdateTime;
    /** The left edge of the window; start and startTime name the same time. */
    public long windowOrigin;
    public long start;
    public long startTime;
    /** The earliest and latest times the guide may show. */
    public long rangeStart;
    public long rangeEnd;
    /** The width of the programme area in pixels, as laid out (availableWidth) and as used (pixelScale). */
    public int availableWidth;
    public float pixelScale;
    /** The time refresh() keeps in view. */
    public long anchor;
    /** Told (on the main thread) of each channel whose programmes arrived. */
    public KtFunction1 onUpdate;

    public GuideState(float pixelsPerMinute) {
        this.pixelsPerMinute = pixelsPerMinute;
        long now = now();
        rangeStart = now / HALF_HOUR * HALF_HOUR - AppUtils.hoursToMillis(7 * 24);
        rangeEnd = now + AppUtils.hoursToMillis(7 * 24);
        setWindowOrigin(now / HALF_HOUR * HALF_HOUR);
        lastUpdateTime = now;
        anchor = now;
    }

    public static long now() {
        return System.currentTimeMillis() + TaskUtils.retryDelay;
    }

    public final Channel selectedChannel() {
        List<Channel> list = items;
        return selectedRow >= 0 && selectedRow < list.size() ? list.get(selectedRow) : null;
    }

    /** Moves the window's left edge within the guide's range; false when it stays where it was. */
    public final boolean setWindowOrigin(long origin) {
        long span = pixelToTime(pixelScale);
        long latest = Math.max(rangeStart, (rangeEnd - span) / HALF_HOUR * HALF_HOUR);
        long value = Math.min(Math.max(origin, rangeStart / HALF_HOUR * HALF_HOUR), latest);
        boolean moved = value != windowOrigin;
        windowOrigin = value;
        start = value;
        startTime = value;
        return moved;
    }

    public final boolean moveTo(long origin) {
        return setWindowOrigin(origin);
    }

    /** The time that a distance of px pixels on the grid spans. */
    public final long pixelToTime(float px) {
        return (long) (px / pixelsPerMinute * 60000.0F);
    }

    public final long xToTimeOffset(float x) {
        return pixelToTime(x);
    }

    public final long offsetFor(float x) {
        return pixelToTime(x);
    }

    /** Where a time falls on the grid, in pixels from the window's left edge. */
    public final float timeToX(long time) {
        return (time - windowOrigin) / 60000.0F * pixelsPerMinute;
    }

    /** Takes the laid-out width and keeps the anchor time in view. */
    public final void refresh(long anchor) {
        this.anchor = anchor;
        pixelScale = availableWidth;
        long span = pixelToTime(pixelScale);
        if (anchor < windowOrigin || anchor >= windowOrigin + span) {
            setWindowOrigin(anchor / HALF_HOUR * HALF_HOUR);
        } else {
            setWindowOrigin(windowOrigin);
        }
    }

    /**
     * The programmes of a channel that are at hand; when they don't cover the window or grew old, a
     * load starts in the background and onUpdate hears of the channel once they are in.
     */
    public final List<ListItem> itemsFor(Channel channel) {
        if (channel == null) {
            return Collections.emptyList();
        }
        String key = channel.channelKey;
        CacheEntry entry = cache.get(key);
        long from = windowOrigin;
        long to = windowOrigin + pixelToTime(pixelScale);
        boolean stale = entry == null || entry.timestamp + AppUtils.minutesToMillis(10) < now()
                || from < entry.start || to > entry.end;
        if (stale && loading.get(key) == null) {
            loading.put(key, channel);
            int requestId = generation.get();
            long loadFrom = Math.max(rangeStart, from - AppUtils.hoursToMillis(12));
            long loadTo = Math.min(rangeEnd, to + AppUtils.hoursToMillis(24));
            TaskUtils.schedule2(new GuideLoadTask(channel, loadFrom, loadTo, this, new PopupTask(requestId, this, channel), requestId));
        }
        return entry != null ? entry.entries : Collections.emptyList();
    }

    public final List<ListItem> getPrograms(Channel channel) {
        return itemsFor(channel);
    }

    /** The item on at the given time, or null. */
    public static ListItem findItemAt(long time, List<ListItem> items) {
        if (items == null) {
            return null;
        }
        for (ListItem item : items) {
            if (item.program.startTime <= time && time < item.program.endTime) {
                return item;
            }
        }
        return null;
    }

    public static ListItem findProgramAt(long time, List<ListItem> items) {
        return findItemAt(time, items);
    }

    /**
     * The rows of one channel between start and end: its programmes in order, and where the guide
     * has nothing, the placeholder hours of TeleguideManager.
     */
    public static ArrayList buildEntries(Channel channel, List programs, long start, long end) {
        ArrayList<ListItem> entries = new ArrayList<>();
        long cursor = start / AppUtils.hoursToMillis(1) * AppUtils.hoursToMillis(1);
        for (Object o : programs) {
            ListItem item = (ListItem) o;
            cursor = fillGap(entries, channel, cursor, item.program.startTime);
            entries.add(item);
            cursor = Math.max(cursor, item.program.endTime);
        }
        fillGap(entries, channel, cursor, end);
        return entries;
    }

    public static long fillGap(ArrayList<ListItem> entries, Channel channel, long from, long to) {
        long cursor = from;
        while (cursor < to) {
            ListItem placeholder = TeleguideManager.createPlaceholder(cursor, channel);
            if (placeholder.program.endTime > to) {
                break;
            }
            entries.add(placeholder);
            cursor = placeholder.program.endTime;
        }
        return cursor;
    }

    /** The programmes of one channel over [start, end], kept since timestamp. */
    public static final class CacheEntry {
        public final long start;
        public final long end;
        public final List<ListItem> entries;
        public final long timestamp;

        public CacheEntry(long start, long end, List<ListItem> entries, long timestamp) {
            this.start = start;
            this.end = end;
            this.entries = entries;
            this.timestamp = timestamp;
        }
    }
}
