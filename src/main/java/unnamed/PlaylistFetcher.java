/*
 * Two fetch strategies share the FetchCallback contract: take a collection of Channel objects,
 * request guide data through urlBuilder, pass parsed results to an EpgCallback, and return whether
 * the response handlers marked success. FetchAllHandler issues one listing request. On success it
 * sends the list that RemainingChannelsSupplier derives from the input through
 * ChannelFetchHandler, which requests sorted chunks of 50, each with its own time window. Both
 * index channels by group, or by channelKey when group is null, so handlers can map response keys
 * back to channels. EntryParser builds ProgramEntry objects and fetches one channel day by day.
 */
package unnamed;

import android.util.JsonReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches programme data for a collection of channels through urlBuilder and hands the results to
 * a EpgCallback.
 */
public final class PlaylistFetcher {

    public final PortalApiClient urlBuilder;
    public final SessionState dataSource;
    public final ProviderRegistry.ProviderEntry api;

    public PlaylistFetcher(ProviderRegistry.ProviderEntry api, PortalApiClient urlBuilder, SessionState dataSource) {
        this.api = api;
        this.urlBuilder = urlBuilder;
        this.dataSource = dataSource;
    }

    /**
     * Implementations receive Channel elements. The return value is the success flag that their
     * response handlers leave in a BooleanRef.
     */
    public abstract static class FetchCallback {
        public abstract boolean fetch(Collection list, EpgCallback callback);
    }

    public final class ChannelFetchHandler extends FetchCallback {
        @Override
        public final boolean fetch(Collection list, EpgCallback callback) {
            PlaylistFetcher fetcher = PlaylistFetcher.this;
            // Appends one log line per call, before any request, starting with the provider's
            // name.
            fetcher.dataSource.stats.log.append(StringBuilders.builderOf(fetcher.api.name).append(SuffixText.get(0)).toString());
            Iterable channels = (Iterable) list;
            int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(channels, 10));
            // Lookup from group (or channelKey) to channel for EpgResponseHandler. Channels that
            // share a key collapse to the last one, and the map starts with at least 16 slots.
            LinkedHashMap locals = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Object t : channels) {
                Channel entry = (Channel) t;
                String groupKey = entry.group;
                if (groupKey == null) {
                    groupKey = entry.channelKey;
                }
                locals.put(groupKey, t);
            }
            // Starts false and is set only through EpgResponseHandler, so a run whose responses
            // never mark success returns false.
            kotlin.jvm.internal.Ref.BooleanRef ref = new kotlin.jvm.internal.Ref.BooleanRef();
            // sorted channels, requested in chunks of 50
            ArrayList groupedChannels = new ArrayList(kotlin.collections.CollectionsKt.chunked(kotlin.collections.CollectionsKt.sortedWith(channels, new IntBox(5)), 50));
            int size = groupedChannels.size();
            int chunkIndex = 0;
            int position = 0;
            // Chunks run in sequence. A chunk with a usable JSON body continues the loop, while
            // any other reply ends the whole fetch with false and leaves later chunks unrequested.
            while (position < size) {
                Object chunk = groupedChannels.get(position);
                position++;
                int nextIndex = chunkIndex + 1;
                List groupData = (List) chunk;
                ArrayList channelGroup = new ArrayList<>();
                for (Object item : groupData) {
                    Channel entry = (Channel) item;
                    // Only favorites with a positive lastWatched count toward this chunk's window,
                    // and the largest of their values is used.
                    if (entry.favorite && entry.lastWatched > 0L) {
                        channelGroup.add(item);
                    }
                }

                Iterator temp = channelGroup.iterator();
                Long longest;
                if (!temp.hasNext()) {
                    longest = null;
                } else {
                    longest = ((Channel) temp.next()).lastWatched;
                    while (temp.hasNext()) {
                        Long other = ((Channel) temp.next()).lastWatched;
                        if (((Comparable) longest).compareTo((Object) other) < 0) {
                            longest = other;
                        }
                    }
                }

                // Without such a channel, the window reaches back AppUtils.hoursToMillis(3).
                long lw = longest != null ? longest.longValue() : AppUtils.hoursToMillis(3);
                SynchronizedLazy lazy = Log2.lazyInstance;
                // The start is lw milliseconds before now plus TaskUtils.retryDelay, truncated to
                // seconds. With now 1,000,000,000,000, retryDelay 0 and lw 7,200,000, the result
                // is 999,992,800,000 / 1000 = 999,992,800.
                int start = (int) ((System.currentTimeMillis() + TaskUtils.retryDelay - lw) / 1000L);
                long time = System.currentTimeMillis() + TaskUtils.retryDelay;
                // The window ends AppUtils.daysToMillis(1) past now plus retryDelay, also counted
                // in seconds.
                int end = (int) ((AppUtils.daysToMillis(1) + time) / 1000L);

                // Keys follow the chunk's order, with the same group-or-channelKey fallback as the
                // lookup map, so the reply can be matched back.
                ArrayList keys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(groupData, 10));
                for (Channel item : (Iterable<Channel>) groupData) {
                    String key = item.group;
                    if (key == null) {
                        key = item.channelKey;
                    }
                    keys.add(key);
                }

                lazy = Log2.lazyInstance;
                LogLevels.forPriority(3);
                PortalApiClient client = fetcher.urlBuilder;
                client.getClass();
                KotlinPair[] params = new KotlinPair[4];
                params[0] = new KotlinPair<>(LookupTableText.lookup(1), StringDecoder40.decode(0));
                params[1] = new KotlinPair<>(IntProvider2.get(4), EpgActionText.get(0));
                params[2] = new KotlinPair<>(StartParamText.get(0), String.valueOf(start));
                params[3] = new KotlinPair<>(EndParamText.get(3), String.valueOf(end));
                LinkedHashMap query = MapUtils.linkedMapOf(params);
                if (!keys.isEmpty()) {
                    query.put(ChannelListParamText.get(1), ListUtils.joinToString(keys, ListSeparatorText.get(2), null, null, null, 62));
                }
                String resp = PortalApiClient.request(client, query, false, false, null, false, 46);
                // A reply without '{' cannot hold a JSON object and is treated as no reply.
                if (!StringUtils.containsChar(resp, '{')) {
                    resp = null;
                }

                if (resp != null) {
                    String data = AppUtils.trimToNull(resp);
                    if (data != null) {
                        try {
                            JsonReader reader = JsonUtils.createLenientReader(data);
                            try {
                                // EpgResponseHandler gets each top-level field together with the
                                // reader, the lookup map, the callback and ref; results reach the
                                // callback from there.
                                JsonUtils.forEachField(reader, new EpgResponseHandler(callback, ref, reader, locals));
                                KotlinUnit unit = KotlinUnit.INSTANCE;
                            } catch (Throwable throwable) {
                                // The reader is closed before the error is rethrown. The outer
                                // catch then logs an Exception, and the loop goes on to the next
                                // chunk instead of failing.
                                gz.closeFinally(reader, throwable);
                                throw throwable;
                            }
                            reader.close();
                        } catch (Exception e) {
                            SynchronizedLazy logger = Log2.lazyInstance;
                            Log2.logError(e, null);
                        }
                        chunkIndex = nextIndex;
                        continue;
                    }
                }
                // Reached for a null, '{'-less or blank reply: the fetch stops and reports false,
                // even if earlier chunks succeeded.
                return false;
            }
            // ref.element is the result that EpgResponseHandler leaves in ref.
            return ref.element;
        }
    }

    public static final class EntryParser {

        /**
         * Turns field maps into ProgramEntry entries for channel, appended to out. Times arrive in
         * seconds and are stored in ms, so "600" becomes 600,000. An entry is skipped when the
         * title is missing, or when start or end is missing, unparseable or 0.
         */
        public static void parseEntries(List entries, Channel channel, ArrayList out) {
            for (Map fields : (List<Map>) entries) {
                String startString = (String) fields.get(PlaylistFetcher.startTimeKey.getValue());
                fields.toString();
                // parseIntOrDefault turns a missing or malformed value into 0, the same value the
                // skip check below tests, so those cases cannot be told apart from a real 0.
                int start = AppUtils.parseIntOrDefault(0, startString);

                String endString = (String) fields.get(PlaylistFetcher.stopTimeKey.getValue());
                fields.toString();
                int end = AppUtils.parseIntOrDefault(0, endString);

                String title = (String) fields.get(PlaylistFetcher.titleKey.getValue());

                // Only a null title is dropped; an empty or blank title string is kept as it is.
                if (title == null)
                    continue;

                String summary = AppUtils.trimToNull((String) fields.get(PlaylistFetcher.descriptionKey.getValue()));
                // The icon, category and url fields go into directors, actors and categories
                // respectively, each wrapped as a one-element array through Arrays.asList.
                String directors = AppUtils.trimToNull((String) fields.get(PlaylistFetcher.iconKey.getValue()));
                String actors = AppUtils.trimToNull((String) fields.get(PlaylistFetcher.categoryKey.getValue()));
                String archiveUrl = AppUtils.trimToNull((String) fields.get(PlaylistFetcher.urlKey.getValue()));

                if (start == 0 || end == 0)
                    continue;

                // start * 1000L widens to long before multiplying, so 1,700,000,000 seconds give
                // 1,700,000,000,000 ms without int overflow.
                ProgramEntry resultMeta = new ProgramEntry(
                        start * 1000L,
                        1000L * end,
                        channel.channelKey
                );
                resultMeta.title = title;
                resultMeta.summary = summary;

                if (directors != null)
                    resultMeta.directors = java.util.Arrays.asList(new String[]{directors});

                if (actors != null)
                    resultMeta.actors = java.util.Arrays.asList(new String[]{actors});

                if (archiveUrl != null)
                    resultMeta.categories = java.util.Arrays.asList(new String[]{archiveUrl});

                out.add(resultMeta);
            }
        }

        /**
         * Collects a channel's entries by asking the portal for each calendar day the range
         * touches, with the channel's group (or channelKey) as the channel parameter. out is
         * handed to every request's DispatchCallback and is returned after the last request call
         * has returned.
         */
        public static ArrayList fetchDailyEntries(PortalApiClient api, Channel ch, long startMillis, long endMillis) {
            ArrayList out = new ArrayList<>();
            String groupKey = ch.group;
            if (groupKey == null) {
                groupKey = ch.channelKey;
            }
            // one request per distinct day, stepping through the range in half days
            kotlin.ranges.LongProgression steps = kotlin.ranges.RangesKt.step(new kotlin.ranges.LongRange(startMillis, endMillis), 43200000L);
            ArrayList arr = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(steps, 10));
            Iterator iterator = steps.iterator();
            while (iterator.hasNext()) {
                long nextLong = ((kotlin.collections.LongIterator) iterator).nextLong();
                Long millis = nextLong;
                String day = DateFormats.formatIsoDate(nextLong);
                arr.add(new KotlinPair(millis, day));
            }

            // HashSet.add returns false for a date already seen, so each date is kept once, at its
            // first position.
            HashSet ids = new HashSet<>();
            ArrayList result = new ArrayList<>();
            int size = arr.size();
            int i = 0;
            while (i < size) {
                Object date = arr.get(i);
                i++;
                if (ids.add((String) ((KotlinPair) date).second)) {
                    result.add(date);
                }
            }

            ArrayList dates = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(result, 10));
            int resultSize = result.size();
            int j = 0;
            while (j < resultSize) {
                Object dt = result.get(j);
                j++;
                dates.add((String) ((KotlinPair) dt).second);
            }

            int datesSize = dates.size();
            int k = 0;
            while (k < datesSize) {
                KotlinPair[] params = new KotlinPair[4];
                String element = (String) dates.get(k);
                k++;
                params[0] = new KotlinPair<>(LookupTableText.lookup(1), StringDecoder40.decode(0));
                params[1] = new KotlinPair<>(IntProvider2.get(4), DayActionText.get(3));
                params[2] = new KotlinPair<>(ChannelParamText.get(4), groupKey);
                params[3] = new KotlinPair<>(DateParamText.get(0), element);
                // Requests go out one date at a time, in range order.
                PortalApiClient.fetchPagesChunked(api, MapUtils.linkedMapOf(params), new DispatchCallback(ch, 7, out), 0, false, null, 124);
            }
            return out;
        }
    }

    /**
     * Makes one listing request for all channels, then a per-chunk follow-up for the rest.
     */
    public final class FetchAllHandler extends FetchCallback {
        @Override
        public final boolean fetch(Collection list, EpgCallback callback) {
            int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            LinkedHashMap locals = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object t = iterator.next();
                Channel entry = (Channel) t;
                String groupKey = entry.group;
                if (groupKey == null) {
                    groupKey = entry.channelKey;
                }
                locals.put(groupKey, t);
            }
            // ref and items are filled by ListingResponseHandler while the response is handled.
            kotlin.jvm.internal.Ref.BooleanRef ref = new kotlin.jvm.internal.Ref.BooleanRef();
            ArrayList items = new ArrayList<>();
            PlaylistFetcher fetcher = PlaylistFetcher.this;
            PortalApiClient client = fetcher.urlBuilder;
            ListingResponseHandler handler = new ListingResponseHandler(locals, ref, items, callback);
            client.getClass();
            KotlinPair[] params = new KotlinPair[3];
            params[0] = new KotlinPair<>(LookupTableText.lookup(1), ListActionText.get(1));
            params[1] = new KotlinPair<>(IntProvider2.get(4), ListTypeText.get(0));
            params[2] = new KotlinPair<>(OptionParamText.get(4), OptionValueText.get(2));
            client.send(MapUtils.linkedMapOf(params), true, true, false, new ResponseAdapter(10, handler));
            // The cast requires the caller's collection to be an ArrayList. The lazy wrapper
            // computes the remaining list once, and both reads below share that result.
            SynchronizedLazy o = new SynchronizedLazy<>(new RemainingChannelsSupplier(0, (ArrayList) list));
            // The follow-up runs only when the listing succeeded and something is left, and its
            // own result does not change the return value.
            if (ref.element && !((List) o.getValue()).isEmpty()) {
                SynchronizedLazy lazy = Log2.lazyInstance;
                LogLevels.forPriority(3);
                fetcher.new ChannelFetchHandler().fetch((List) o.getValue(), callback);
            }
            return ref.element;
        }
    }

    /**
     * Names of the fields that parseEntries reads, each produced once by its supplier on the first
     * getValue.
     */
    public static final SynchronizedLazy startTimeKey;
    public static final SynchronizedLazy stopTimeKey;
    public static final SynchronizedLazy titleKey;
    public static final SynchronizedLazy descriptionKey;
    public static final SynchronizedLazy iconKey;
    public static final SynchronizedLazy categoryKey;
    public static final SynchronizedLazy urlKey;

    static {
        startTimeKey = new SynchronizedLazy<>(new SwitchingSupplier(28));
        stopTimeKey = new SynchronizedLazy<>(new TaskSupplier(18));
        titleKey = new SynchronizedLazy<>(new LazyValueSupplier2(24));
        descriptionKey = new SynchronizedLazy<>(new DefaultValueSupplier(26));
        iconKey = new SynchronizedLazy<>(new StartupTask(26));
        categoryKey = new SynchronizedLazy<>(new SizedFactory(22));
        urlKey = new SynchronizedLazy<>(new LazyValueSupplier(23));
    }
}
