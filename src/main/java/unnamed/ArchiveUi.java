/*
 * Turns archive items, addressed by index into ArchiveData, into display text and ProgramEntry
 * objects, and starts the airing list for an item. Item times come from the data as whole seconds
 * and are converted to milliseconds before they reach ProgramEntry or the EPG store.
 * openAiringList either posts an AiringLookupTask or shows an empty-list message.
 * findMatchingEntry reads the shared Analytics.epgStore, and buildTileTitle reads the starred
 * entries from ChannelStoreCache.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.app.Activity;

import appnovatica.stbp.R;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ArchiveUi {
    public static String formatSeriesNumber(int season, int episode, int episodeTotal) {
        String space = BaseApplication.instance.getString(R.string.browse_description_series_number);
        String number;
        // An episode of 0 means no numbering, so the result is null whatever the season is.
        if (episode == 0) {
            number = null;
        } else if (season != 0) {
            number = space + " " + season + "." + episode;
        } else {
            number = StringFormat.appendNumber(episode, space, " ");
        }
        // Any null number, including one that StringFormat.appendNumber returns, yields null. A
        // total of 0 or less is left out.
        if (number != null) {
            return episodeTotal > 0 ? number + " [" + episodeTotal + "]" : number;
        }
        return null;
    }

    public static String formatSeriesNumberAt(ArchiveData data, int index) {
        return formatSeriesNumber(data.seasonAt(index), data.episodeAt(index), data.episodeTotalAt(index));
    }

    public static ProgramEntry createEpisodeEntry(ArchiveData data, int itemIndex, Channel channel) {
        // startAt yields whole seconds as an int. The long literal widens the value before
        // multiplying, so 1,700,000,000 s becomes 1,700,000,000,000 ms instead of wrapping as int
        // arithmetic would.
        long start = data.startAt(itemIndex) * 1000L;
        // Title and poster are keyed by the programme reference, while season, episode and total
        // are read per item, so airings that share a reference share title and poster.
        int kpId = data.programRefAt(itemIndex);
        ProgramEntry entry = new ProgramEntry(start, data.endAt(itemIndex) * 1000L, channel.channelKey);
        entry.title = data.titleOf(kpId);
        entry.seasonNumber = data.seasonAt(itemIndex);
        entry.episodeNumber = data.episodeAt(itemIndex);
        entry.episodeTotal = data.episodeTotalAt(itemIndex);
        entry.posterUrl = data.posterOf(kpId);
        return entry;
    }

    /**
     * Looks up the programme of the given channel that starts at the item's start time.
     * Returns null if no matching entry is found or the lookup fails.
     */
    public static ProgramEntry findMatchingEntry(ArchiveData data, int itemIndex, Channel channel) {
        int startSec = data.startAt(itemIndex);
        long startMs = startSec * 1000L;
        try {
            // Both window bounds are startMs. The loop below still keeps only an entry whose own
            // start matches.
            Iterator iterator = ((Iterable) Analytics.epgStore.getProgramsBetween(startMs, startMs, channel.channelKey)).iterator();
            while (iterator.hasNext()) {
                ProgramEntry entry = (ProgramEntry) iterator.next();
                // The comparison is in whole seconds. An entry starting at startSec*1000 + 500 ms
                // divides down to startSec and matches; one at startSec*1000 + 1000 ms does not.
                if ((int) (entry.startTime / 1000L) == startSec) {
                    return entry;
                }
            }
            return null;
        } catch (Exception e) {
            AppUtils.logError(e, null);
            return null;
        }
    }

    /**
     * Formats the given start second as a moment: the relative-day text and the clock time of that
     * instant, joined by one space.
     */
    public static String formatDuration(int start) {
        long millis = start * 1000L;
        return Strings2.concat3(DateFormats.formatRelativeDay(millis), " ", DateFormats.formatTimeFlag(millis, DateFormats.useAltFormat));
    }

    public static String buildTileTitle(int index, int itemIndex, int numberOfAirings, ArchiveIndex scope, Channel channel) {
        String prefix = "";
        ChannelStoreCache registry = ChannelStoreCache.INSTANCE;
        ArchiveData BaseIndexedAccessor = scope.data;
        // The star test uses the key at index, while the times below use itemIndex, and the two
        // indices may differ.
        long key = BaseIndexedAccessor.keyAt(index);
        ChannelStore starred = registry.loadConfig();
        boolean containsKey;
        // Reads the starred map while holding its monitor, so the lookup does not race code that
        // locks the same map.
        synchronized (starred.entries) {
            containsKey = starred.entries.containsKey(key);
        }
        if (containsKey) {
            prefix = "★ ";
        }
        String str;
        // With several airings, the result is the localized airings count, then " · " and the
        // time. Otherwise it is the time and, when a channel is given, its display name, joined by
        // " · ". listOfNotNull drops a null channel name.
        if (numberOfAirings > 1) {
            str = Strings2.concat3(String.format(BaseApplication.instance.getString(R.string.archive_tile_airings),
                    Arrays.copyOf(new Object[]{Integer.valueOf(numberOfAirings)}, 1)), " · ", formatDuration(BaseIndexedAccessor.startAt(itemIndex)));
        } else {
            str = ListUtils.joinToString(kotlin.collections.CollectionsKt.listOfNotNull(new String[]{formatDuration(BaseIndexedAccessor.startAt(itemIndex)), channel != null ? channel.displayName() : null}),
                    " · ", null, null, null, 62);
        }
        return prefix.concat(str);
    }

    /** The name the archive screen's item click (ActionClickListener kind 0) uses. */
    public static void open(Activity activity, ArchiveIndex archiveIndex, int index, Action filter, Action onEmpty, Function2 onClose) {
        openAiringList(activity, archiveIndex, index, filter, onEmpty, onClose);
    }

    public static void openAiringList(Activity activity, ArchiveIndex archiveIndex, int index, Action filter, Action onEmpty, Function2 onClose) {
        // effectiveIndex only decides the hasItem check below. The lookup task always receives the
        // caller's original data.
        ArchiveIndex effectiveIndex = archiveIndex;
        ArchiveData BaseIndexedAccessor = archiveIndex.data;
        File cacheFile = ProgrammeCache.cacheDir;
        Channel channel = ProgrammeCache.programmeAt(BaseIndexedAccessor, index);
        ArchiveIndex snapshot = ProgrammeCache.buildSnapshot();
        if (snapshot != null) {
            // The snapshot replaces the caller's index only if it wraps the very same data object,
            // compared by reference. A snapshot over other data is discarded.
            if (snapshot.data != BaseIndexedAccessor) {
                snapshot = null;
            }
            if (snapshot != null) {
                effectiveIndex = snapshot;
            }
        }
        // Both a channel and an item at index are required. The lookup is then handed to
        // AppUtils.postDelayed with a 1 ms delay instead of being run here.
        if (channel != null && effectiveIndex.hasItem(index)) {
            AppUtils.postDelayed(1L, new AiringLookupTask(BaseIndexedAccessor, index, channel, filter, onClose));
            return;
        }
        // Otherwise the empty-list message is shown and onEmpty runs at once. filter and onClose
        // are not used on this path.
        UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(R.string.archive_list_empty));
        onEmpty.invoke();
    }
}
