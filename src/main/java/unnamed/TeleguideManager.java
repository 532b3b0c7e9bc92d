/*
 * Answers TV-guide queries per channel. Entries come from the channel's in-memory programs list
 * or, when that is empty, from the EPG store, and gaps are filled from other channels of the same
 * group, with their entries copied under this channel's key. queryEntries is the range query that
 * getUpcoming and fillEntries call with fixed flag bits, and findMatching, reached through
 * findEntry and findEntryAtTime, returns one entry for a moment. updateFlags edits a per-channel
 * value and schedules a repository save. getOrCreateState keeps one shared SessionState in
 * sourceRef, and onStart and onStop both call scheduleRefresh.
 */
package unnamed;

import android.content.Context;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import studio.daldefen.ottnavigator.AppHub;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Looks up TV guide (program schedule) entries for channels.
 */
public final class TeleguideManager extends DelayedExecutor {

    /**
     * Null until getOrCreateState installs a state with compareAndSet; after that,
     * getOrCreateState returns the stored state without creating another.
     */
    public final AtomicReference<SessionState> sourceRef = new AtomicReference<>(null);

    /**
     * Updates the stored flag for the given channels and reports the changed ones.
     */
    public static void updateFlags(Integer flag, List<Channel> channels) {
        HashMap<Channel, Integer> modified = new HashMap<>();

        for (Channel channel : channels) {
            ChannelData data = channel.getCachedInfo();
            Integer currentFlag = (Integer) data.values.get("");
            // A missing stored value counts as 0, and a null flag always counts as a change. For
            // flag 5 over a stored 5 nothing happens. For flag 0 over a stored 3, null is written
            // (0 is never stored), the repository's pendingLists is dropped, its save task is
            // scheduled, and 3 is recorded as the previous value.
            int previousFlag = currentFlag != null ? currentFlag.intValue() : 0;

            if (flag == null || previousFlag != flag.intValue()) {
                Integer storedValue = (flag == null || flag.intValue() != 0) ? flag : null;
                data.putValue(storedValue, "");
                ChannelRepository cache = Analytics.channelRepository;
                cache.pendingLists = null;
                cache.saveTask.schedule();
                modified.put(channel, previousFlag);
            }
        }

        // One SwitchAction, carrying every changed channel with its previous value, is posted only
        // when at least one channel changed.
        if (!modified.isEmpty()) {
            TaskUtils.post(new SwitchAction(modified, 6, flag));
        }
    }

    /**
     * Finds the program entry that airs at a given timestamp.
     */
    public static ProgramEntry findEntryAtTime(long timestamp, Channel channel) {
        // A channel whose attribute here is non-null gets null. Otherwise this is findMatching
        // with isShifted false, whose store window is the ten hours (36,000,000 ms) ending at the
        // timestamp.
        if (channel != null && channel.getAttribute("") == null) {
            return findMatching(channel, timestamp, false);
        }
        return null;
    }

    /**
     * Finds a program entry for a channel at a given time.
     */
    public static ProgramEntry findEntry(Channel channel, long timestamp, boolean isShifted) {
        // Same gate as findEntryAtTime, but the caller's isShifted picks the store window: true
        // searches the ten hours from the timestamp, false the ten hours before it.
        if (channel != null && channel.getAttribute("") == null) {
            return findMatching(channel, timestamp, isShifted);
        }
        return null;
    }

    /**
     * Parses the guide cache settings from a stored preference.
     */
    public static CacheConfig parseCacheConfig() {
        // Returns null when the preference is unset or when any used part is missing or not an
        // integer, since every failure lands in the catch. Parts 0, 2 and 3 are used and part 1 is
        // skipped: ["100", "x", "60", "30"] gives limit 100, period 60 and ttlMs 30,000. The
        // seconds are widened to long before the multiply, so the product cannot overflow int.
        String raw = SettingsApplier.getPreferenceValue("92");
        if (raw == null) {
            return null;
        }
        try {
            List<String> parts = StringUtils.split(raw, new char[0], 0, 6);
            int limit = Integer.parseInt(parts.get(0));
            int period = Integer.parseInt(parts.get(2));
            long ttlMs = Integer.parseInt(parts.get(3)) * 1000L;
            return new CacheConfig(limit, ttlMs, period);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Main query method - retrieves program entries for a channel in a time range.
     */
    public static List queryEntries(TeleguideManager manager, Channel channel, long startTime,
                                    long endTime, int i, boolean isShifted, int flags) {
        // Flag bits work as follows: 8 removes the result cap, 16 forces containment mode whatever
        // isShifted says, and 32 allows a guide load. getUpcoming passes 56 (all three) and
        // fillEntries passes 8.
        int maxResults = (flags & 8) != 0 ? Integer.MAX_VALUE : i;
        boolean flag = (flags & 16) != 0 ? false : isShifted;
        boolean includeFirst = (flags & 32) != 0;

        if (!ConfigKeys.guide.isEnabled()) {
            return EmptyList.INSTANCE;
        }

        // In overlap mode the fetch starts ten hours earlier, so programs that began before
        // startTime but still run into the range reach the overlap filter below.
        long adjustedStart = flag ? startTime - 36000000L : startTime;
        List entries = channel.programs;
        // The channel's own programs win. The store is asked only when that list is null or empty,
        // and a null epgStore throws NullPointerException.
        if (entries == null || entries.isEmpty()) {
            EpgRepository a = Analytics.epgStore;
            if (a == null) throw null;
            entries = a.getProgramsBetween(adjustedStart, endTime, channel.channelKey);
        }

        ProgramEntry cached = channel.currentProgram;
        // When a current program is cached and the sports filter matches, the whole list collapses
        // to that single entry.
        if (cached != null && SportsEventUtils.matchesSportsFilter(channel, entries)) {
            entries = Collections.singletonList(cached);
        }

        ProgramEntry last = (ProgramEntry) ListUtils.lastOrNull(entries);
        long lastEnd = last != null ? last.endTime : 0L;
        long now = System.currentTimeMillis() + TaskUtils.retryDelay;

        // Gap filling runs when the last listed entry ends no later than now (clock plus
        // TaskUtils.retryDelay) and before endTime. An empty list gives lastEnd 0, so gap filling
        // runs for any positive endTime.
        if (lastEnd <= now && lastEnd < endTime) {
            // Fill the gap after the known entries from a linked channel.
            List inherited = null;
            Iterable channelItems = ItemRegistry.getGroupItems(channel);
            if (channelItems != null) {
                Iterator ciIter = channelItems.iterator();
                while (true) {
                    if (!ciIter.hasNext()) break;
                    Channel other = (Channel) ciIter.next();
                    // The channel itself is skipped. The first other group member with store
                    // entries starting at or after lastEnd supplies all of them, copied under this
                    // channel's key and appended after the existing entries, and then the loop
                    // stops.
                    if (Objects2.areEqual(other, channel)) continue;

                    EpgRepository n = Analytics.epgStore;
                    if (n == null) throw null;
                    String otherKey = other.channelKey;
                    // Fetching starts at the later of adjustedStart and lastEnd, and the start
                    // check below drops entries that began before lastEnd but overlap it.
                    Iterable otherEntries = n.getProgramsBetween(Math.max(adjustedStart, lastEnd), endTime, otherKey);
                    ArrayList filtered = new ArrayList();
                    for (Object e : otherEntries) {
                        if (((ProgramEntry) e).startTime >= lastEnd) {
                            filtered.add(e);
                        }
                    }

                    if (!filtered.isEmpty()) {
                        ArrayList copies = new ArrayList(IterableUtils.sizeOrDefault(filtered, 10));
                        for (Object fe : filtered) {
                            ProgramEntry source = (ProgramEntry) fe;
                            ProgramEntry copy = ProgramEntry.copyWithOffset(source, channel.channelKey, null, 2);
                            copies.add(copy);
                        }
                        inherited = copies;
                        break;
                    }
                }
            }

            if (inherited != null) {
                entries = ListUtils.plus((Collection) entries, inherited);
            }
        }

        boolean scheduled = false;
        // Only with bit 32. An empty list asks GuideLoader for the channel from time 0. For a
        // favorite channel whose startTime is more than two hours back, the earliest listed start
        // is found, and a load from it is requested if that start is later than three hours back.
        // With now at 12:00 and startTime at 09:30, an earliest start of 10:00 triggers the load,
        // while 08:30 does not.
        if (includeFirst) {
            if (entries.isEmpty()) {
                scheduled = GuideLoader.load(channel, 0L, null, null, 14);
            } else if (channel.favorite) {
                long nowMs = System.currentTimeMillis() + TaskUtils.retryDelay;
                if (startTime < nowMs - AppUtils.hoursToMillis(2)) {
                    Iterator minIter = ((Iterable) entries).iterator();
                    if (minIter.hasNext()) {
                        ProgramEntry pe = (ProgramEntry) minIter.next();
                        long minStart = pe.startTime;
                        while (minIter.hasNext()) {
                            ProgramEntry pe2 = (ProgramEntry) minIter.next();
                            long st = pe2.startTime;
                            if (minStart > st) minStart = st;
                        }

                        long nowMs2 = System.currentTimeMillis() + TaskUtils.retryDelay;
                        if (minStart > nowMs2 - AppUtils.hoursToMillis(3)) {
                            scheduled = GuideLoader.load(channel, minStart, null, null, 12);
                        }
                    } else {
                        ResultHelper.throwNoSuchElement();
                        return null;
                    }
                }
            }
        }

        // When GuideLoader.load returned true, the list is re-read from the store over the same
        // window, replacing both the in-memory list and any copied gap entries.
        if (scheduled) {
            EpgRepository a3 = Analytics.epgStore;
            if (a3 == null) throw null;
            entries = a3.getProgramsBetween(adjustedStart, endTime, channel.channelKey);
        }

        Iterable src = (Iterable) entries;
        ArrayList filtered = new ArrayList();
        for (Object e : src) {
            ProgramEntry pe = (ProgramEntry) e;
            boolean keep;
            // Overlap mode keeps entries that start before endTime and end after startTime.
            // Containment mode keeps entries that start at or after startTime and end strictly
            // before endTime. For the range 10:00–12:00, 09:30–10:30 passes only in overlap mode,
            // and 11:00–12:00 fails containment because its end is not before 12:00.
            if (flag) {
                keep = (pe.startTime < endTime) && (pe.endTime > startTime);
            } else if (flag) {
                CreativeTypeHelper.throwUnsupported();
                return null;
            } else {
                keep = (pe.startTime >= startTime) && (pe.endTime < endTime);
            }
            if (keep) {
                filtered.add(e);
            }
        }

        // The cap applies after filtering; without bit 8 it is the caller's i.
        return ListUtils.take(filtered, maxResults);
    }

    /**
     * Finds a program entry matching the given time criteria.
     */
    public static ProgramEntry findMatching(Channel channel, long timestamp, boolean isShifted) {
        if (!ConfigKeys.guide.isEnabled()) {
            return null;
        }

        // The fallback store window is the ten hours after the timestamp when isShifted is true,
        // and the ten hours before it otherwise. TimeMatcher gets the same flag.
        long baseTime = isShifted ? timestamp : timestamp - 36000000L;
        List entries = channel.programs;
        if (entries == null || entries.isEmpty()) {
            EpgRepository a = Analytics.epgStore;
            if (a == null) throw null;
            entries = a.getProgramsBetween(baseTime, baseTime + 36000000L, channel.channelKey);
        }

        ProgramEntry cached = channel.currentProgram;
        List searchList = entries;
        if (cached != null) {
            if (SportsEventUtils.matchesSportsFilter(channel, entries)) {
                searchList = Collections.singletonList(cached);
            }
        }

        TimeMatcher predicate = new TimeMatcher(timestamp, isShifted);
        ProgramEntry result = null;
        // The first entry in list order that TimeMatcher accepts wins.
        for (Object entry : (Iterable) searchList) {
            if (predicate.invoke(entry)) {
                result = (ProgramEntry) entry;
                break;
            }
        }

        if (result != null) {
            return result;
        }

        // Without a match, each other group member's store entries for the same window are tried
        // in group order. The first accepted entry comes back as a copy under this channel's key,
        // and null means no member had one.
        Iterable items = ItemRegistry.getGroupItems(channel);
        if (items != null) {
            for (Channel other : (Iterable<Channel>) items) {
                if (Objects2.areEqual(other, channel)) continue;

                EpgRepository n = Analytics.epgStore;
                if (n == null) throw null;
                String key = other.channelKey;
                Iterable otherEntries = (Iterable) n.getProgramsBetween(baseTime, baseTime + 36000000L, key);

                ProgramEntry otherResult = null;
                for (Object entry : otherEntries) {
                    if (predicate.invoke(entry)) {
                        otherResult = (ProgramEntry) entry;
                        break;
                    }
                }

                if (otherResult != null) {
                    return ProgramEntry.copyWithOffset(otherResult, channel.channelKey, null, 2);
                }
            }
        }

        return null;
    }

    /**
     * Creates a placeholder list item for a channel with no available program data.
     */
    public static ListItem createPlaceholder(long displayTime, Channel channel) {
        // Both branches build a kind-6 item spanning the clock hour around displayTime, in epoch
        // seconds cast to int. The text is the no_teleguide string only when the guide is enabled
        // and the noGuideHint preference (default true) is on; otherwise it is a single space.
        // With hoursToMillis(1) at 3,600,000, displayTime 9,000,000 gives start 7,200 and end
        // 10,800. A null BaseApplication.instance throws NullPointerException.
        if (ConfigKeys.guide.isEnabled()) {
            if (Prefs.noGuideHint.get(true)) {
                Context app = BaseApplication.instance;
                if (app == null) {
                    throw null;
                } else {
                    String message = app.getString(R.string.no_teleguide);
                    long startSec = displayTime / AppUtils.hoursToMillis(1) * AppUtils.hoursToMillis(1) / 1000L;
                    int startEpoch = (int) startSec;
                    long endSec = (displayTime / AppUtils.hoursToMillis(1) + 1) * AppUtils.hoursToMillis(1) / 1000L;
                    int endEpoch = (int) endSec;
                    ListItem item = new ListItem(startEpoch, message, endEpoch, channel.channelKey);
                    item.kind = 6;
                    return item;
                }
            }
        }

        long startSec = displayTime / AppUtils.hoursToMillis(1) * AppUtils.hoursToMillis(1) / 1000L;
        int startEpoch = (int) startSec;
        long endSec = (displayTime / AppUtils.hoursToMillis(1) + 1) * AppUtils.hoursToMillis(1) / 1000L;
        int endEpoch = (int) endSec;
        ListItem item = new ListItem(startEpoch, " ", endEpoch, channel.channelKey);
        item.kind = 6;
        return item;
    }

    /**
     * Schedules the periodic guide refresh.
     */
    @Override
    public final void onStart() {
        scheduleRefresh();
    }

    /**
     * Reschedules the periodic guide refresh.
     */
    @Override
    public final void onStop() {
        // Goes through the same scheduleRefresh call as onStart.
        scheduleRefresh();
    }

    /**
     * Returns up to {@code count} of the latest program entries of a channel that end before the given time.
     */
    public final List<ProgramEntry> getUpcoming(Channel channel, int count, long startTime) {
        // A null channel or a count below 1 yields the shared empty list.
        if (channel == null || count < 1) {
            return EmptyList.INSTANCE;
        }

        long ttlOffset = AppUtils.hoursToMillis(Integer.valueOf(3));
        // Looks back three hours per requested entry, but never before the channel's expiry time:
        // count 2 at startTime T searches from max(expiry, T − 6 h) to T. Flags 56 mean no cap,
        // containment mode and loads allowed, and takeLast then keeps the final count entries in
        // list order.
        long effectiveStart = Math.max(channel.getExpiryTime(), startTime - ttlOffset * count);
        List entries = queryEntries(this, channel, effectiveStart, startTime, 0, false, 56);
        return ListUtils.takeLast(count, entries);
    }

    /**
     * Fills a collection with ListItem wrappers for program entries.
     */
    public final void fillEntries(Collection collection, Channel channel, long startTime,
                                  long endTime, boolean isShifted) {
        // Cleared first, so the collection is left empty on each early return.
        collection.clear();

        if (channel.getAttribute("") != null) {
            return;
        }
        if (!ConfigKeys.guide.isEnabled()) {
            return;
        }

        // isShifted is inverted here: false selects overlap mode with its ten-hour lookback, and
        // true selects containment. Flag 8 lifts the cap, so the 0 limit has no effect.
        boolean adjustedFlag = !isShifted;
        List entries = queryEntries(this, channel, startTime, endTime, 0, adjustedFlag, 8);
        // Items are built in a separate list and added in one addAll.
        ArrayList newList = new ArrayList(IterableUtils.sizeOrDefault((Iterable) entries, 10));
        for (Object entry : (Iterable) entries) {
            ProgramEntry pe = (ProgramEntry) entry;
            ListItem item = new ListItem(pe, false);
            newList.add(item);
        }
        collection.addAll(newList);
    }

    /** The name the guide screens call fillEntries by. */
    public final void loadPrograms(Collection collection, Channel channel, long startTime, long endTime, boolean isShifted) {
        fillEntries(collection, channel, startTime, endTime, isShifted);
    }

    public final void scheduleRefresh() {
        // A ScheduledRunnable that runs DispatchTask7 and returns UnitObject.instance is passed to
        // schedule3. It goes with ResourceUtils.multiply(20, 1000.0) truncated to long and with
        // minutesToMillis(5).
        long period = (long) ResourceUtils.multiply(20, 1000.0);
        long delay = AppUtils.minutesToMillis(5);
        DispatchTask7 task = new DispatchTask7(0, this);
        ScheduledRunnable wrapper = new ScheduledRunnable(true, () -> { task.run(); return UnitObject.instance; }, this);
        schedule3(wrapper, period, delay);
    }

    /**
     * Returns the current guide session state, creating and starting a new one if none exists yet.
     */
    public final SessionState getOrCreateState(boolean reload) {
        AtomicReference<SessionState> ref = this.sourceRef;
        SessionState current = ref.get();
        // Fast path: an existing state is returned as is, and the reload argument is then ignored.
        if (current != null) {
            return current;
        }
        SessionState created = new SessionState(reload);
        // With the guide disabled, a fresh DISABLED state is returned but never stored, so each
        // call creates a new one.
        if (!ConfigKeys.guide.isEnabled()) {
            created.status.update(GuideStatus.State.DISABLED);
            return created;
        }
        do {
            // Only the caller whose compareAndSet succeeds registers the state with
            // AppHub.monitor. It then calls GuideLoader.refresh on reload and posts
            // DeferredAction5 after 500 ms on reload or 1 ms otherwise. The loop retries only
            // while the reference is still null.
            if (ref.compareAndSet(null, created)) {
                AppHub.monitor.watch(created);
                if (reload) {
                    GuideLoader.refresh();
                }
                TaskUtils.postDelayed((long) (reload ? 500 : 1), new DeferredAction5(reload, created, this));
                return created;
            }
        } while (ref.get() == null);
        // Another caller installed its state first.
        SessionState other = ref.get();
        // If the reference was emptied again before this read, the local state, never registered
        // or started, is returned.
        if (other == null) {
            return created;
        }
        return other;
    }

    /**
     * Settings parsed by {@link #parseCacheConfig()}.
     */
    public static final class CacheConfig {
        public final int limit;
        public final int period;
        public final long ttlMs;

        /**
         * Arguments come as (maxSize, ttlMs, minInterval) and fill limit, ttlMs and period.
         * parseCacheConfig passes part 0, part 3 in milliseconds, and part 2.
         */
        public CacheConfig(int maxSize, long ttlMs, int minInterval) {
            this.limit = maxSize;
            this.period = minInterval;
            this.ttlMs = ttlMs;
        }
    }
}
