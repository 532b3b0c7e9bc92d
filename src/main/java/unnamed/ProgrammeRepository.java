/*
 * Answers questions about the watched list published on LogHub.WATCHED and records what the user
 * plays. A ProgrammeLookup built from that list is cached in a static volatile field on first use
 * and shared by every query. Entries of type 1 or 2 count only while their channel is found in
 * Analytics.channelList. keyOf and pathKey build the string keys that identify a programme or
 * video, and logSelection and logItem send or hold playback events and schedule ItemTask work.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class ProgrammeRepository {
    public static final ProgrammeRepository INSTANCE = new ProgrammeRepository();
    public static volatile ProgrammeLookup cache;
    /**
     * Holds the event of a selection on a parentally locked channel; an unlocked live or archive
     * selection sets it back to null.
     */
    public static volatile LogEvent lastEvent;

    public final ProgrammeLookup getLookup() {
        ProgrammeLookup localCache = cache;
        // Fast path: a lookup that is already published is returned without locking.
        if (localCache != null) return localCache;
        ProgrammeLookup lookup;
        // With no watched event or no entries, the lookup is built over an empty list, so callers
        // still get non-null lists.
        LogEvent event = LogHub.WATCHED.get();
        WatchedListWriter root = event != null ? (WatchedListWriter) event.data : null;
        List<WatchedListWriter.Entry> e = root != null ? root.entries : null;
        if (e != null) {
            lookup = new ProgrammeLookup(e);
        } else {
            lookup = new ProgrammeLookup(EmptyList.INSTANCE);
        }
        // Another thread may have published a lookup meanwhile; keep the first one.
        synchronized (this) {
            if (cache == null) cache = lookup;
            return cache;
        }
    }

    public final WatchedListWriter.Entry findEntry(ProgramEntry entry) {
        WatchedListWriter.Entry match;
        // Only the programme entry decides the key, for example "c1/7"; a null entry gives a null
        // key, and so no match.
        String key = keyOf(null, entry, null);

        if (key == null) return null;


        ProgrammeLookup lookup = getLookup();
        if (lookup == null) return null;

        // The map is keyed by each entry's title, so a match needs a title equal to the
        // channel/start-time key.
        HashMap<String, WatchedListWriter.Entry> map = lookup.entriesByKey;
        if (map == null || (match = map.get(key)) == null) return null;


        // A match of type 1 or 2 is returned only if the channel named by its program's separator
        // is still in the channel list; other types are returned as found.
        if (match.type == (byte) 1 || match.type == (byte) 2) {
            Analytics.INSTANCE.getClass();
            String streamId = match.program.separator;
            if (ChannelListManager.findChannel(Analytics.channelList, streamId) == null) return null;
        }

        return match;
    }

    /**
     * Returns a new list of the type 3 entries in list order, or the shared empty list when there
     * are no entries.
     */
    public final List<WatchedListWriter.Entry> getTypeThreeEntries() {
        ProgrammeLookup lookup = getLookup();
        List<WatchedListWriter.Entry> e = lookup != null ? lookup.entries : null;
        if (e == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList target = new ArrayList();
        for (Object element : e) {
            if (((WatchedListWriter.Entry) element).type == 3) target.add(element);
        }
        return target;
    }

    /** Whether any watched entry passes the test (SwitchAction2 22 asks through ReflectionChecker with ActivityNavigator.AdultCheck). */
    public final boolean check(kotlin.jvm.functions.Function1 test) {
        for (Object entry : getLookup().entries) {
            // Only a result equal to Boolean.TRUE counts; null or any other value is treated as
            // false, and the scan stops at the first hit.
            if (Boolean.TRUE.equals(test.invoke(entry))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps entries whose type is in types, in list order. For types [1, 3], a type 3 entry is
     * always kept and a type 1 entry only while its channel exists.
     */
    public final List<WatchedListWriter.Entry> filterByTypes(List<Byte> types) {
        ProgrammeLookup lookup = getLookup();
        List<WatchedListWriter.Entry> e = lookup != null ? lookup.entries : null;
        if (e == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList target = new ArrayList();
        for (Object element : e) {
            WatchedListWriter.Entry entry = (WatchedListWriter.Entry) element;
            // entry.type is boxed to a Byte here, so types must hold Byte values; an Integer 1 in
            // the list would never match.
            if (!types.contains(entry.type)) continue;
            if (entry.type == (byte) 1 || entry.type == (byte) 2) {
                Analytics.INSTANCE.getClass();
                String streamId = entry.program.separator;
                if (ChannelListManager.findChannel(Analytics.channelList, streamId) == null) continue;
            }
            target.add(element);
        }
        return target;
    }

    /**
     * The first non-null argument decides the key, and the others are ignored. A program entry
     * on channel "c1" starting at 7 gives "c1/7", the key SessionTracker also uses.
     */
    public static String keyOf(VodItem vodItem, ProgramEntry programEntry, ListItem listItem) {
        if (vodItem != null) {
            Analytics.INSTANCE.getClass();
            // A video with a service id gets "v:" plus that id; any other video falls back to its
            // path-based key.
            String uid = Analytics.vodService.getIdOf(vodItem);
            if (uid != null) {
                return "v:" + uid;
            }
            return pathKey(vodItem);
        }
        if (programEntry != null) {
            return programEntry.separator + "/" + programEntry.startTime;
        }
        if (listItem != null) {
            return keyOf(null, listItem.program, null);
        }
        return null;
    }

    public static String pathKey(VodItem vodItem) {
        String path = vodItem.buildPath();
        Integer seasonCode = vodItem.info.seasonNumber;
        Integer episodeCode = vodItem.info.episodeNumber;
        // A duration of zero or below counts as absent. In seconds, as ListItem.getDuration gives
        // a programme's length.
        int seconds = (int) (vodItem.info.getDurationMillis() / 1000L);
        Integer duration = seconds > 0 ? seconds : null;
        String title = vodItem.info.title;
        // Lowercased with Locale.ROOT so the key does not depend on the device language; a null or
        // empty title becomes "".
        String normalized = title != null ? title.length() != 0 ? title.toLowerCase(Locale.ROOT) : "" : "";
        Object[] fields = {seasonCode, episodeCode, duration, normalized};
        List segments = ArrayUtils.listOf(fields);
        // Season, episode, duration and title are joined with "/", so 1, 2, 1500 and "show" give
        // "1/2/1500/show", and the result goes in brackets after the path.
        String joined = ListUtils.joinToString(segments, "/", null, null, null, 62);
        return StringJoiner.concatFour(path, "[", joined, "]");
    }

    /**
     * skip masks out arguments: bit 1 drops the live pair, bit 2 the archive triple and bit 4 the
     * video. Only the first remaining of live, archive and video is logged.
     */
    public static void logSelection(KotlinPair livePair, ArchiveTriple archiveTriple, VodItem vodItem, int skip) {
        KotlinPair livePair2 = (skip & 1) != 0 ? null : livePair;
        ArchiveTriple archive = (skip & 2) != 0 ? null : archiveTriple;

        VodItem vod = (skip & 4) != 0 ? null : vodItem;

        if (livePair2 != null) {
            SwitchedLambda onUnavailable = new SwitchedLambda(25);
            HashMap payload = new HashMap();
            // Live events carry the type, the channel key and, when a category is known, its key.
            payload.put("type", "live");
            payload.put("channel", ((Channel) livePair2.first).channelKey);

            Category category = (Category) livePair2.second;
            if (category != null) payload.put("category", category.key);
            LogEvent event = new LogEvent(null, payload, null, 11);
            // A parentally locked channel only parks the event in lastEvent (for the running session) and
            // leaves the stored history alone.
            if (ParentalLock.isLocked((Channel) livePair2.first)) {
                lastEvent = event;
                return;
            }
            // Any other channel clears lastEvent, sends the event right away and stores the channel
            // itself (onUnavailable).
            lastEvent = null;
            LogHub.LAST_PLAYED.send(new LogEvent(null, payload, null, 11));
            onUnavailable.invoke(livePair2.first);
            return;
        }

        if (archive != null) {
            SwitchedLambda onUnavailable = new SwitchedLambda(25);
            HashMap payload = new HashMap();
            payload.put("type", "archive");
            payload.put("channel", ((Channel) archive.first).channelKey);

            Category category = (Category) archive.second;
            if (category != null) payload.put("category", category.key);
            // Unlike the live event, the archive event also carries the programme entry.
            LogEvent event = new LogEvent((ProgramEntry) archive.third, payload, null, 9);
            if (ParentalLock.isLocked((Channel) archive.first)) {
                lastEvent = event;
                return;
            }
            lastEvent = null;
            LogHub.LAST_PLAYED.send(new LogEvent((ProgramEntry) archive.third, payload, null, 9));
            // The programme is also logged through logItem with skip 13 (bits 1, 4 and 8), which
            // drops the video argument and keeps the entry.
            logItem(null, (ProgramEntry) archive.third, 13);
            onUnavailable.invoke(archive.first);
            return;
        }

        if (vod != null) {
            // Skip 14 (bits 2, 4 and 8) keeps the video and drops the programme entry.
            logItem(vod, null, 14);
        }
    }

    public static void logItem(VodItem vodItem, ProgramEntry programEntry, int skip) {
        VodItem item = (skip & 1) != 0 ? null : vodItem;

        ProgramEntry entry = (skip & 2) != 0 ? null : programEntry;
        SynchronizedLazyImpl lazy = TaskUtils.mainHandler;
        // Recording is handed to an ItemTask through TaskUtils.schedule2 rather than done here.
        TaskUtils.schedule2(new ItemTask(item, entry, null, null, 4));
    }

    /**
     * Pairs the watched entries with a map from entry id to entry for keyed lookup.
     */
    public static final class ProgrammeLookup {
        public final List<WatchedListWriter.Entry> entries;
        public final HashMap<String, WatchedListWriter.Entry> entriesByKey;

        public ProgrammeLookup(List<WatchedListWriter.Entry> entries) {
            this.entries = entries;
            // Presized to twice the entry count, which keeps the map under its default load
            // factor, so filling it never triggers a rehash.
            HashMap map = new HashMap(entries.size() * 2);
            // The first entry for a key wins.
            for (Object element : entries) {
                String key = ((WatchedListWriter.Entry) element).id;
                if (!map.containsKey(key)) {
                    map.put(key, element);
                }
            }
            this.entriesByKey = map;
        }
    }
}
