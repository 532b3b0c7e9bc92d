/*
 * Builds the in-memory sports guide. refresh collects sport-related channels from the browsable
 * categories, turns their current or cached schedule entries into candidates within a window
 * around now, and groups candidates that share a team pair or a normalized title into events. Each
 * event gets per-channel time slots flagged live or time-shifted, a sport kind, and a display
 * league. It then publishes the sorted list through a volatile field, stores the number of live
 * events in a setting, and notifies every registered listener. scheduleRefresh coalesces requests
 * under a lock so that only one delayed refresh is pending at a time.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.BaseApplication;

public final class SportsGuideUpdater {
    public static final long refreshInterval = (long) ResourceUtils.multiply(15, 1000.0);
    /**
     * Always replaced as a whole list and never mutated afterwards, so readers can iterate the
     * reference they read without locking.
     */
    public static volatile List<EventGroup> currentEvents = EmptyList.instance;
    public static volatile long lastRefreshTime;
    public static final Object lock = new Object();
    /**
     * Both flags are read and written under lock in scheduleRefresh.
     */
    public static boolean running;
    public static boolean refreshRequested;
    /**
     * Copy-on-write, so listeners can be added or removed while refresh is iterating them.
     */
    public static final CopyOnWriteArrayList<Action<UnitObject>> listeners = new CopyOnWriteArrayList<>();
    /**
     * Lowercase substrings that isSportName looks for.
     */
    public static final List<String> sportKeywords = Arrays.asList(new String[]{"sport", "\u0441\u043f\u043e\u0440\u0442", "deport",
            "desport", "esporte", "\u03b1\u03b8\u03bb\u03b7\u03c4", "\u0631\u064a\u0627\u0636", "ppv", "event"});

    public static void refresh() {
        // When disabled, the guide is emptied and lastRefreshTime is reset, and listeners are
        // notified only if there was something to clear.
        if (!isEnabled()) {
            lastRefreshTime = 0L;
            if (!currentEvents.isEmpty()) {
                currentEvents = EmptyList.instance;
                for (Action<UnitObject> action : listeners) {
                    action.invoke();
                }
            }
            return;
        }
        long now = System.currentTimeMillis() + TaskUtils.retryDelay;
        ZoneId zone = ZoneId.systemDefault();
        ZonedDateTime nowZoned = Instant.ofEpochMilli(now).atZone(zone);
        // The window runs from 6 hours before now (21,600,000 ms) to 2 days after it (172,800,000
        // ms).
        long windowStart = now - 6L * 3600L * 1000L;
        long windowEnd = now + 2L * 24L * 3600L * 1000L;
        Analytics.INSTANCE.getClass();
        ChannelListManager channelManager = Analytics.channelManager;
        channelManager.getClass();
        List<Category> favorites = ChannelListManager.getBrowsableCategories();
        // Keyed by channel key, so a channel listed under several categories is kept once, at the
        // position where it was first seen.
        LinkedHashMap channelMap = new LinkedHashMap();
        for (Category category : favorites) {
            boolean sportCat = (category.kind == ChannelCategory.Sports) || isSportName(category.label);
            Analytics.INSTANCE.getClass();
            List<Channel> queryChannels = ChannelListManager.queryChannels(Analytics.channelManager, category, false, false, false, false, 54);
            for (Channel ch : queryChannels) {
                // Adult channels and channels carrying an "ext" attribute are never considered.
                if (!ch.isAdult() && ch.getAttribute("ext") == null) {
                    // A channel qualifies if its category looks like sport, its own tag does, or
                    // it has a current program.
                    if (sportCat || ch.currentProgram != null || isSportName(ch.tag)) {
                        channelMap.put(ch.channelKey, ch);
                    }
                }
            }
        }
        List<Channel> list = ListUtils.toList(channelMap.values());
        RecordCodec.RecordFields fields = new RecordCodec.RecordFields();
        ArrayList<Candidate> candidates = new ArrayList<>(1024);
        HashMap<Channel, Integer> liveCounts = new HashMap<>();
        for (Channel ch : list) {
            // The cap is checked before each channel, so one channel's cached records can still
            // push the list past 20000.
            if (candidates.size() >= 20000) break;
            ThreadPriorityManager.applyThreadPriority();
            // A channel's current program is used directly as a single exact candidate, and its
            // title is parsed against today's date.
            ProgramEntry current = ch.currentProgram;
            if (current != null) {
                // Standard overlap test: the program ends after the window opens and starts before
                // it closes.
                if (current.endTime > windowStart && current.startTime < windowEnd) {
                    String title = current.title;
                    SportTitle info = SportTitle.TitleParser.parseTitle(nowZoned.getYear(), title, nowZoned.getMonthValue(), nowZoned.getDayOfMonth());
                    candidates.add(new Candidate(ch, current.startTime, current.endTime, info, current.title, true));
                }
            } else {
                // The accumulator gets the window bounds in seconds, while the cache is streamed
                // from a full day back, wider than the window's 6 hours.
                int from = (int) (windowStart / 1000);
                int to = (int) (windowEnd / 1000);
                EpgRepository repo = Analytics.epgStore;
                String key = ch.channelKey;
                repo.streamCachedRecords(key, now - 24L * 3600L * 1000L, windowEnd, fields, new ScheduleAccumulator(to, nowZoned, liveCounts, ch, from, candidates));
            }
        }
        // group candidates by their normalized team pair, or by the normalized title
        LinkedHashMap<String, ArrayList<Candidate>> grouped = new LinkedHashMap<>();
        for (Candidate cand : candidates) {
            SportTitle info = cand.info;
            String homeTeam = info.homeTeam;
            String awayTeam = info.awayTeam;
            // Team names are put in sorted order, so "A vs B" and "B vs A" give the same key;
            // without both teams, the normalized raw title is the key.
            String key2 = (homeTeam == null || awayTeam == null)
                    ? normalizeName(info.rawTitle)
                    : (normalizeName(homeTeam).compareTo(normalizeName(awayTeam)) <= 0)
                    ? normalizeName(homeTeam) + "|" + normalizeName(awayTeam)
                    : normalizeName(awayTeam) + "|" + normalizeName(homeTeam);
            ArrayList<Candidate> list2 = grouped.get(key2);
            if (list2 == null) {
                list2 = new ArrayList<>(2);
                grouped.put(key2, list2);
            }
            list2.add(cand);
        }
        ArrayList<EventGroup> events = new ArrayList<>(grouped.size());
        for (ArrayList<Candidate> groupList : grouped.values()) {
            if (groupList.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(groupList, new CandidateComparator(3));
            }
            // Finds the first candidate that is neither a repeat nor on a time-shift channel, by
            // tag or by category; its end time bounds the inferred live slots below.
            Object firstMainObj = null;
            for (Object o : groupList) {
                Candidate it = (Candidate) o;
                if (!it.info.repeat && !NamePatterns.isTimeShift(it.program.tag)) {
                    Category cat = it.program.category;
                    if ((cat != null ? cat.kind : null) != ChannelCategory.TimeShift) {
                        firstMainObj = o;
                        break;
                    }
                }
            }
            Candidate firstMain = (Candidate) firstMainObj;
            ArrayList<TimeSlot> slots = new ArrayList<>(IterableUtils.sizeOrDefault(groupList, 10));
            for (Object o : groupList) {
                Candidate it = (Candidate) o;
                boolean isTimeShift = NamePatterns.isTimeShift(it.program.tag)
                        || (it.program.category != null ? it.program.category.kind : null) == ChannelCategory.TimeShift;
                Integer count = liveCounts.get(it.program);
                // Three or more counted entries for a channel mark it as continuously on air,
                // which disables live inference from firstMain for that channel.
                boolean channelOnAir = (count != null ? count : 0) >= 3;
                // A slot is live only if it is not time-shifted and not a repeat, and it is exact,
                // parsed as live, or starts before the first main broadcast ends.
                boolean isLive = !isTimeShift && !it.info.repeat
                        && (it.exact || it.info.live || (!channelOnAir && firstMain != null && it.start < firstMain.end));
                slots.add(new TimeSlot(it.program, it.start, it.end, isLive, isTimeShift, it.key));
            }
            Object withTeams = null;
            for (Object o : groupList) {
                Candidate it = (Candidate) o;
                if (it.info.homeTeam != null && it.info.awayTeam != null) {
                    withTeams = o;
                    break;
                }
            }
            // Names and title come from the first candidate with both teams, falling back to the
            // first in sorted order.
            Candidate representative = (Candidate) withTeams;
            if (representative == null) {
                representative = groupList.get(0);
            }
            SportTitle info = representative.info;
            // The sport kind is resolved in order: a parsed kind, then detection on any league,
            // then on the channel tag or category label, and finally OTHER.
            SportKind category = null;
            for (Object o : groupList) {
                Candidate it = (Candidate) o;
                SportKind k = it.info.kind;
                if (k != null) {
                    category = k;
                    break;
                }
            }
            if (category == null) {
                for (Object o : groupList) {
                    Candidate it = (Candidate) o;
                    String league = it.info.league;
                    SportKind d = league != null ? SportDetector.detect(league) : null;
                    if (d != null) {
                        category = d;
                        break;
                    }
                }
                if (category == null) {
                    for (Object o : groupList) {
                        Candidate it = (Candidate) o;
                        SportKind d = SportDetector.detect(it.program.tag);
                        if (d == null) {
                            Category cat = it.program.category;
                            d = SportDetector.detect(cat != null ? cat.label : null);
                        }
                        if (d != null) {
                            category = d;
                            break;
                        }
                    }
                    if (category == null) category = SportKind.OTHER;
                }
            }
            // Despite its name, this holds the first non-blank parsed league, which becomes the
            // event's channel field.
            String channelDisplayName = null;
            for (Object o : groupList) {
                Candidate it = (Candidate) o;
                String league = it.info.league;
                if (league != null && !StringUtils.isBlank(league)) {
                    channelDisplayName = league;
                    break;
                }
            }
            String channel = channelDisplayName;
            events.add(new EventGroup(info.homeTeam, info.awayTeam, info.rawTitle, channel, category, slots));
        }
        // Sorting is skipped for zero or one events, where order cannot change.
        if (events.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(events, new OrderComparator(1));
        }
        // currentEvents is published before lastRefreshTime, so hasLiveEvents trusts the in-memory
        // list only once a refresh has stored it.
        currentEvents = events;
        lastRefreshTime = now;
        int liveCount = 0;
        for (EventGroup it : (Iterable<EventGroup>) currentEvents) {
            if (!(it.hasLive)) {
                continue;
            }
            liveCount++;
            // The counter can only go negative if it overflows; the check then throws.
            if (liveCount < 0) {
                CollectionsHelper.throwCountOverflow();
                throw null;
            }
        }
        Labels labels = SettingsDefaults2.liveEventCount;
        // The count is written only when it changes and is read back by hasLiveEvents before the
        // first refresh.
        if (labels.getCount() != liveCount) {
            labels.setCount(liveCount);
        }
        SynchronizedLazyImpl handlerRef = TaskUtils.mainHandler;
        for (Action<UnitObject> action : listeners) {
            action.invoke();
        }
    }

    public static boolean isEnabled() {
        BaseApplication app = BaseApplication.instance;
        // All three must hold: the application reports support, and both sports-guide preferences
        // are on.
        return (app != null ? app : null).isSupported() && PrefKeys.sportsGuideEnabled.get(true) && SettingsDefaults2.sportsGuideSetting.get();
    }

    /**
     * Before any refresh has run in this process, this falls back to the persisted live count.
     */
    public static boolean hasLiveEvents() {
        if (!isEnabled()) return false;
        if (lastRefreshTime > 0L) {
            for (EventGroup it : (Iterable<EventGroup>) currentEvents) {
                if (it.hasLive) return true;
            }
            return false;
        }
        return SettingsDefaults2.liveEventCount.getCount() > 0;
    }

    /**
     * Returns true as soon as any keyword appears, but a name containing "transport" or "passport"
     * must also pass SportDetector; for example, "transport news" matches "sport" and is accepted
     * only if detection succeeds.
     */
    public static boolean isSportName(String name) {
        if (name == null || name.length() == 0) return false;
        String lower = name.toLowerCase(Locale.ROOT);
        for (String kw : sportKeywords) {
            if (StringUtils.contains(lower, kw, false)) {
                return (StringUtils.contains(lower, "transport", false)
                        || StringUtils.contains(lower, "passport", false))
                        ? SportDetector.detect(name) != null
                        : true;
            }
        }
        return SportDetector.detect(name) != null;
    }

    // drops parenthesized parts and joins runs of letters and digits with single spaces
    public static String normalizeName(String input) {
        StringBuilder sb = new StringBuilder(input.length());
        int length = input.length();
        int depth = 0;
        boolean lastIsSpace = false;
        for (int idx = 0; idx < length; idx++) {
            char c = input.charAt(idx);
            if (c == '(') depth++;
            else if (c == ')') {
                if (depth > 0) depth--;
            } else if (depth <= 0) {
                if (Character.isLetterOrDigit(c)) {
                    if (lastIsSpace && sb.length() > 0) sb.append(' ');
                    sb.append(SportDetector.normalizeChar(c));
                    lastIsSpace = false;
                } else {
                    lastIsSpace = true;
                }
            }
        }
        return sb.toString();
    }

    /**
     * If a refresh is already pending, only the flag is set and the call returns; otherwise a
     * delayed task is scheduled after refreshInterval.
     */
    public static void scheduleRefresh() {
        synchronized (lock) {
            refreshRequested = true;
            if (running) return;
            running = true;
            UnitObject unitObject = UnitObject.instance;
        }
        SynchronizedLazyImpl handlerRef = TaskUtils.mainHandler;
        TaskUtils.scheduleDelayed(refreshInterval, new ValueProvider4(21));
    }

    // ---- Data classes ----

    public static final class TimeSlot {
        public final Channel program;
        public final long startTime;
        public final long endTime;
        public final boolean highlighted;
        public final boolean timeShift;
        public final String label;

        public TimeSlot(Channel channel, long start, long end, boolean highlighted, boolean timeShift, String key) {
            this.program = channel;
            this.startTime = start;
            this.endTime = end;
            this.highlighted = highlighted;
            this.timeShift = timeShift;
            this.label = key;
        }

        /**
         * Half-open interval: with start 100 and end 200, time 100 is inside and 200 is not.
         */
        public final boolean isActiveAt(long timeMs) {
            return timeMs < endTime && startTime <= timeMs;
        }
    }

    /**
     * One showing of a possible event on one channel; exact is true only for a channel's current
     * program.
     */
    public static final class Candidate {
        public final Channel program;
        public final long start;
        public final long end;
        public final SportTitle info;
        public final String key;
        public final boolean exact;

        public Candidate(Channel channel, long start, long end, SportTitle info, String key, boolean exact) {
            this.program = channel;
            this.start = start;
            this.end = end;
            this.info = info;
            this.key = key;
            this.exact = exact;
        }
    }

    /**
     * Start and end times come from the first live slot, or from the first slot if none is live;
     * refresh always passes at least one slot.
     */
    public static final class EventGroup implements Ranking.Entry {
        public final String homeTeam;
        public final String awayTeam;
        public final String league;
        public final String channel;
        public final SportKind category;
        public final ArrayList entries;
        public final long startTime;
        public final long endTime;
        public final boolean hasLive;

        public EventGroup(String homeTeam, String awayTeam, String league, String channel, SportKind category, ArrayList entries) {
            this.homeTeam = homeTeam;
            this.awayTeam = awayTeam;
            this.league = league;
            this.channel = channel;
            this.category = category;
            this.entries = entries;

            // This loop and the one below select the same slot, so start and end always come from
            // one broadcast.
            Object first = null;
            for (Object o : entries) {
                if (((TimeSlot) o).highlighted) {
                    first = o;
                    break;
                }
            }
            TimeSlot liveEntry = (TimeSlot) first;
            if (liveEntry == null) {
                liveEntry = (TimeSlot) ListUtils.firstElement(entries);
            }
            this.startTime = liveEntry.startTime;

            Object second = null;
            for (Object o : entries) {
                if (((TimeSlot) o).highlighted) {
                    second = o;
                    break;
                }
            }
            TimeSlot liveEntry2 = (TimeSlot) second;
            if (liveEntry2 == null) {
                liveEntry2 = (TimeSlot) ListUtils.firstElement(entries);
            }
            this.endTime = liveEntry2.endTime;

            boolean anyHighlighted = false;
            for (Object o : entries) {
                if (((TimeSlot) o).highlighted) {
                    anyHighlighted = true;
                    break;
                }
            }
            this.hasLive = anyHighlighted;
        }

        /** The number of its broadcasts: the most widely shown match comes first. */
        @Override
        public final int score() {
            return entries.size();
        }
    }
}
