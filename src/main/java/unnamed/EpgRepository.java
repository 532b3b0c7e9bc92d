/*
 * Caches and persists program schedules per source and per day, under the key "sourceId/dayKey".
 * Reads go through an LRU cache whose entries expire after 30 minutes and fall back to EpgStorage.
 * mergeRecords cleans an incoming batch, splits it by day and, while holding that key's lock,
 * combines it with the stored day, writes it back and refreshes any cached copy. dayStartsBetween
 * turns a time span into the day keys both paths use, and streamCachedRecords skips the cache to
 * decode each day's stored bytes directly.
 */
package unnamed;

import android.content.Context;
import android.util.LruCache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import studio.daldefen.ottnavigator.BaseApplication;

public final class EpgRepository {

    /**
     * A cached day list is stale once its stamp plus this reaches now: stamped at 0, it is still
     * served at 1,799,999 ms and reloaded at 1,800,000.
     */
    private static final long TTL_MS = 30 * 60 * 1_000L;
    private static final long DAY_MS = 24 * 60 * 60 * 1_000L;
    /**
     * Sampling step for dayStartsBetween; it is also added past the end of the span so that the
     * day holding the end is reached.
     */
    private static final long LOOKUP_ALIGN_MS = 4 * 60 * 60 * 1_000L;
    /**
     * A merged day longer than this is logged as an error but still stored.
     */
    private static final int STORE_WARN_THRESHOLD = 1440;

    /**
     * Flag bit for mergeRecords: only when it is set is an incoming batch merged with the stored
     * day; when it is clear, the batch replaces the day.
     */
    private static final int K_WRITE_ONLY  = 0b01000;

    public final EpgStorage fetcher = new EpgStorage();
    public final LazyValue dateFormatProvider = new LazyValue<>(new SwitchingSupplier(6));
    /**
     * Supplies the lock that mergeRecords holds for one "sourceId/dayKey" while it reads, merges,
     * stores and updates the cache for that day.
     */
    public final LockStripes keyLocks = new LockStripes(16);

    /**
     * Holds up to 200 day lists, each paired with the time it was loaded or last stored; the TTL
     * check compares against that time.
     */
    public final LruCache<String, KotlinPair<Long, List<ProgramEntry>>> epgCache =
            new LruCache<>(200);

    /**
     * Volatile so that a change made on another thread is seen by readers; when false, the cache
     * is not consulted and day reads give an empty list, or nothing at all, instead of reading
     * storage.
     */
    public volatile boolean enabled = true;

    public EpgRepository(BaseApplication application) {
        TaskExecutor2 taskExecutor;
        Context context = application.getApplicationContext();
        // The startup task runs only when the application context is also a TaskExecutor2;
        // otherwise nothing is scheduled.
        if (context instanceof TaskExecutor2) {
            taskExecutor = (TaskExecutor2) context;
        } else {
            taskExecutor = null;
        }

        if (taskExecutor != null) {
            taskExecutor.execute(new TaskRunner3(0, this));
        }
    }

    /**
     * On a miss or a stale entry this loads rather than returning null: it reads the day with
     * loadDay(..., true), or takes an empty list when disabled. Whatever it returns is put back in
     * the cache stamped with now.
     */
    public static List getCachedEntries(EpgRepository repository, String sourceId,
                                        String dayKey, long now) {
        repository.getClass();
        String key = sourceId + "/" + dayKey;
        if (repository.enabled) {
            KotlinPair<Long, List<ProgramEntry>> cached = repository.epgCache.get(key);
            if (cached != null && ((Number) cached.first).longValue() + TTL_MS <= now) {
                cached = null;
            }
            if (cached != null) {
                return (List) cached.second;
            }
        }
        List entries;
        if (repository.enabled) {
            EpgStorage fetcher = repository.fetcher;
            fetcher.getClass();
            entries = EpgStorage.loadDay(sourceId, dayKey, true);
        } else {
            entries = EmptyItems.INSTANCE;
        }
        KotlinPair<Long, List<ProgramEntry>> created = new KotlinPair<>(now, entries);
        repository.epgCache.put(key, created);
        return (List) created.second;
    }

    /**
     * Writes a batch of program entries for one source. The batch is sorted, inconsistent entries
     * are dropped, and the rest is split into days; each day is merged with its stored list under
     * that day's lock. trusted decides whether new entries override the stored ones they overlap
     * (merge_pri) or only fill the gaps between them (merge_low).
     */
    public static void mergeRecords(EpgRepository repository, String sourceId,
                                    List records, boolean trusted, int flags) {
        boolean readFirst;
        repository.getClass();
        List sorted;
        // readFirst is true when the K_WRITE_ONLY bit is clear, and in that case each day is
        // simply replaced by the batch's entries.
        if ((flags & K_WRITE_ONLY) == 0) {
            readFirst = true;
        } else {
            readFirst = false;
        }

        if (!records.isEmpty()) {
            sorted = ListUtils.sortedWith(records,
                    new SortKeyComparator(0));
        } else {
            sorted = records;
        }

        HashSet badEntries = new HashSet(Math.max(sorted.size() / 100, 20));
        long lastStart = 0L;
        long lastEnd = 0L;
        for (int i = 0; i < sorted.size(); i++) {
            ProgramEntry entry = (ProgramEntry) sorted.get(i);
            long start = entry.startTime;
            long end = entry.endTime;
            // An entry is kept only if all of these hold: it starts after the last kept start,
            // ends after the last kept end, starts no earlier than that end, and ends after its
            // own start. Example: with (10,20) kept, (15,25) overlaps and is dropped, (30,30) has
            // no length and is dropped, and (20,30) is kept.
            if (start <= lastStart || end <= lastEnd
                    || start < lastEnd || end <= start) {
                badEntries.add(entry);
            } else {
                lastEnd = end;
                lastStart = start;
            }
        }

        List cleaned;
        // The list is rebuilt only when something was dropped; otherwise the sorted list is used
        // as it is.
        if (!badEntries.isEmpty()) {
            ArrayList outer = new ArrayList(sorted.size() - badEntries.size());
            for (Object item : sorted) {
                ProgramEntry entry = (ProgramEntry) item;
                if (!badEntries.contains(entry)) {
                    outer.add(item);
                }
            }
            cleaned = outer;
        } else {
            cleaned = sorted;
        }

        // A batch with nothing valid returns before any lock is taken or storage is touched.
        if (cleaned.isEmpty()) {
            return;
        }

        // This one timestamp, offset by TaskUtils.retryDelay, is used for every cache check and
        // every stamp in this call.
        long now = System.currentTimeMillis() + TaskUtils.retryDelay;
        ProgramEntry first = (ProgramEntry) ListUtils.first(cleaned);
        ProgramEntry last = (ProgramEntry) ListUtils.last(cleaned);
        // Days are derived from the first and last start times only, so an entry that ends on the
        // following day is filed under the day it starts.
        List days = repository.dayStartsBetween(first.startTime, last.startTime);

        for (Object dayObj : days) {
            KotlinPair dayEntry = (KotlinPair) dayObj;
            long dayStart = ((Number) dayEntry.first).longValue();
            String dayKey = (String) dayEntry.second;

            // Entries are bucketed by whole days since the epoch: an entry starting at DAY_MS + 5
            // falls in index 1, whatever hour of that day dayStart was sampled at.
            long dayIndex = dayStart / DAY_MS;
            List dayRecords = new ArrayList();
            for (Object item : cleaned) {
                ProgramEntry entry = (ProgramEntry) item;
                if (entry.startTime / DAY_MS == dayIndex) {
                    dayRecords.add(entry);
                }
            }

            if (!dayRecords.isEmpty()) {
                LockStripes locks = repository.keyLocks;
                String lockKey = sourceId + "/" + dayKey;

                // The lock is held across read, merge, store and cache update, so two merges that
                // get the same lock cannot both read the same old day and overwrite each other's
                // result. The finally block releases it even on an exception.
                ReentrantLock lock = locks.lockFor(lockKey);
                lock.lock();
                try {
                    // A fresh cached list is used when present; on a miss the day is read with
                    // loadDay(..., false), or taken as empty when disabled.
                    List current = repository.getCachedRecords(now, sourceId, dayKey);
                    if (current == null) {
                        if (repository.enabled) {
                            EpgStorage fetcher = repository.fetcher;
                            fetcher.getClass();
                            current = EpgStorage.loadDay(sourceId, dayKey, false);
                        } else {
                            current = EmptyItems.INSTANCE;
                        }
                    }

                    List merged;
                    boolean needsUpdate;
                    String mode;
                    // When the stored day is empty or a replace was requested, the batch becomes
                    // the whole day and is always written.
                    if (current.isEmpty() || readFirst) {
                        mode = "new";
                        merged = dayRecords;
                        needsUpdate = true;
                    } else if (trusted) {
                        mode = "merge_pri";
                        boolean sameSize = false;
                        // sameSize ends true only when both lists have the same length and every
                        // index has the same start and end times.
                        if (dayRecords.size() == current.size()) {
                            kotlin.ranges.IntRange indices = CollectionsHelper.indices(dayRecords);
                            if (indices.isEmpty()) {
                                sameSize = true;
                            } else {
                                Iterator it = indices.iterator();
                                boolean allMatch = true;
                                while (it.hasNext()) {
                                    int idx = ((kotlin.collections.IntIterator) it).nextInt();
                                    ProgramEntry newEntry = (ProgramEntry) dayRecords.get(idx);
                                    ProgramEntry oldEntry = (ProgramEntry) current.get(idx);
                                    if (newEntry.startTime != oldEntry.startTime
                                            || newEntry.endTime != oldEntry.endTime) {
                                        allMatch = false;
                                        break;
                                    }
                                }
                                sameSize = allMatch;
                            }
                        }

                        // When the timeline matches, the batch becomes the day, but storage is
                        // written only if some entry differs according to isSameAs.
                        if (sameSize) {
                            kotlin.ranges.IntRange indices2 = CollectionsHelper.indices(dayRecords);
                            boolean identical = true;
                            if (!indices2.isEmpty()) {
                                Iterator it = indices2.iterator();
                                while (it.hasNext()) {
                                    int idx = ((kotlin.collections.IntIterator) it).nextInt();
                                    ProgramEntry newEntry = (ProgramEntry) dayRecords.get(idx);
                                    ProgramEntry oldEntry = (ProgramEntry) current.get(idx);
                                    if (!newEntry.isSameAs(oldEntry)) {
                                        identical = false;
                                        break;
                                    }
                                }
                            }
                            merged = dayRecords;
                            needsUpdate = !identical;
                        } else {
                            // New entries replace the stored ones they overlap
                            ArrayList numbered = new ArrayList(dayRecords.size() + current.size());
                            // Example: stored (0,10),(10,20),(20,30) and new (5,15). (0,10) does
                            // not end by 5, so it is not copied; (5,15) is added; then every
                            // stored entry starting before 15 is skipped, leaving (5,15),(20,30)
                            // once the stored tail is appended.
                            int ci = 0;
                            for (Object rec : dayRecords) {
                                ProgramEntry rec2 = (ProgramEntry) rec;
                                while (ci < current.size()
                                        && ((ProgramEntry) current.get(ci)).endTime <= rec2.startTime) {
                                    numbered.add(current.get(ci));
                                    ci++;
                                }
                                numbered.add(rec2);
                                while (ci < current.size()
                                        && ((ProgramEntry) current.get(ci)).startTime < rec2.endTime) {
                                    ci++;
                                }
                            }
                            while (ci < current.size()) {
                                numbered.add(current.get(ci));
                                ci++;
                            }
                            merged = numbered;
                            needsUpdate = true;
                        }
                    } else {
                        mode = "merge_low";
                        // Stored entries win; new ones only fill the gaps between them
                        ArrayList withNumbers = new ArrayList(current.size() + dayRecords.size());
                        // Example: stored (10,20) and new (0,5),(8,12),(10,20),(25,30). (0,5)
                        // fills the gap before (10,20); (8,12) overlaps and is discarded; the new
                        // (10,20) only feeds mergeFrom; and (25,30) is appended after the loop.
                        int di = 0;
                        needsUpdate = false;
                        for (Object item : current) {
                            ProgramEntry cur = (ProgramEntry) item;
                            while (di < dayRecords.size()
                                    && ((ProgramEntry) dayRecords.get(di)).endTime <= cur.startTime) {
                                withNumbers.add(dayRecords.get(di));
                                di++;
                                needsUpdate = true;
                            }
                            withNumbers.add(cur);
                            for (; di < dayRecords.size()
                                    && ((ProgramEntry) dayRecords.get(di)).startTime < cur.endTime; di++) {
                                ProgramEntry rec2 = (ProgramEntry) dayRecords.get(di);
                                // Only a new entry with exactly the same start and end can change
                                // a stored one, and it forces a write only when mergeFrom reports
                                // a change.
                                if (rec2.startTime == cur.startTime && rec2.endTime == cur.endTime
                                        && cur.mergeFrom(rec2)) {
                                    needsUpdate = true;
                                }
                            }
                        }
                        while (di < dayRecords.size()) {
                            withNumbers.add(dayRecords.get(di));
                            di++;
                            needsUpdate = true;
                        }
                        merged = withNumbers;
                    }

                    if (needsUpdate) {
                        // The oversized day is still stored; the logged error carries the source,
                        // day, mode, both sizes and how many batch entries were filtered.
                        if (merged.size() > STORE_WARN_THRESHOLD) {
                            IllegalStateException error = new IllegalStateException(
                                    "Too large epg records " + merged.size()
                                            + " (day " + dayKey + ") for " + sourceId
                                            + ", trusted=" + trusted + " mode=" + mode
                                            + " current=" + current.size()
                                            + " [batch filtered " + badEntries.size() + "]");
                            Object mainSignal = TaskUtils.mainHandler;
                            TaskUtils.logError(error, null);
                        }

                        repository.fetcher.getClass();
                        EpgStorage.storeDay(sourceId, dayKey, merged);

                        // Only a day that was already cached is replaced with the merged list and
                        // restamped; an uncached day stays absent and is read from storage next
                        // time.
                        if (repository.epgCache.remove(lockKey) != null) {
                            repository.epgCache.put(lockKey, new KotlinPair<>(now, merged));
                        }
                    }
                } finally {
                    lock.unlock();
                }
            }
        }
    }

    /**
     * Works like getCachedEntries but never loads: it returns null when disabled, missing or
     * stale, which tells mergeRecords that it must read storage.
     */
    public final List getCachedRecords(long now, String sourceId,
                                       String dayKey) {
        if (this.enabled) {
            KotlinPair<Long, List<ProgramEntry>> cached = this.epgCache.get(sourceId + "/" + dayKey);
            if (cached != null && ((Number) cached.first).longValue() + TTL_MS <= now) {
                cached = null;
            }
            if (cached != null) {
                return (List) cached.second;
            }
        }
        return null;
    }

    /**
     * Scans every stored item through FileKeyValueStore.list, with parseAndCollect and collect
     * wrapped as the callbacks and allEntries as the buffer that collect and flush share. After
     * the scan, a non-empty buffer is flushed unless hitLimit holds Boolean.TRUE, and flagSupplier
     * is asked only if no callback set hitLimit. When filteredCount is above zero, every cached
     * day is evicted.
     */
    public final void refresh(List records,
                              ActionDispatcher8 dispatcher,
                              ValueFactory2 flagSupplier,
                              Long timeLimit) {
        Set idSet = ListUtils.toSet(records);

        ArrayList allEntries = new ArrayList(1000);
        Holder hitLimit = new Holder();
        Counter filteredCount = new Counter();
        HashMap parsedResults = new HashMap();

        SwitchFunction flush = new SwitchFunction(filteredCount, allEntries, this, 3);

        RecordParseHandler parseAndCollect = new RecordParseHandler(parsedResults, idSet, dispatcher, timeLimit, this);
        BatchingAccumulator collect = new BatchingAccumulator(allEntries, hitLimit, flagSupplier, flush);
        this.fetcher.getClass();
        EpgStorage.StorageHolder.get();
        FileKeyValueStore.list(new RecommendationLambda(2), new DispatchFunction6(parseAndCollect, collect, 0));

        if (!allEntries.isEmpty()) {
            if (hitLimit.value == null) {
                hitLimit.value = flagSupplier.invoke();
            }
            if (!Objects2.areEqual(hitLimit.value, Boolean.TRUE)) {
                flush.invoke();
            }
        }

        if (filteredCount.count > 0) {
            Object mainSignal = TaskUtils.mainHandler;
            this.epgCache.evictAll();
        }
    }

    /**
     * Samples the span every 4 hours from start through end + 4 hours and returns one (timestamp,
     * day key) pair per distinct key, in order. Example: with start at 23 h and end at 25 h after
     * a midnight, it samples 23 h and 27 h and gives both days; without the extra 4 hours only 23
     * h would be sampled and the second day missed.
     */
    public final ArrayList dayStartsBetween(long start, long end) {
        kotlin.ranges.LongProgression iterable = MathUtils.step(new kotlin.ranges.LongRange(start, LOOKUP_ALIGN_MS + end),
                LOOKUP_ALIGN_MS);

        ArrayList pairs = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
        Iterator iter = iterable.iterator();
        while (iter.hasNext()) {
            long time = ((kotlin.collections.LongIterator) iter).nextLong();
            Long dayStart = Long.valueOf(time);
            // the day key (yyMMdd, GMT); a formatter of its own, as SimpleDateFormat isn't thread-safe
            String dayKey = ((SimpleDateFormat) new LazyValueSupplier2(7).invoke()).format(time);
            pairs.add(new KotlinPair(dayStart, dayKey));
        }

        // Several samples fall in the same day, so only the first pair for each key is kept; the
        // set tracks keys already seen and the list keeps the original order.
        HashSet seen = new HashSet();
        ArrayList unique = new ArrayList();
        for (Object pair : pairs) {
            KotlinPair dayPair = (KotlinPair) pair;
            boolean isNew = seen.add((String) dayPair.second);
            if (isNew) {
                unique.add(pair);
            }
        }

        return unique;
    }

    /**
     * Concatenates every whole day the span touches, taken from the cache or loaded, so entries
     * outside [start, end] on those days are included too. Any exception is logged and an empty
     * list is returned.
     */
    public final List getProgramsBetween(long start, long end, String sourceId) {
        try {
            Object mainSignal = TaskUtils.mainHandler;
            long now = System.currentTimeMillis() + TaskUtils.retryDelay;
            List days = dayStartsBetween(start, end);
            ArrayList result = new ArrayList(days.size() * 20);
            for (Object dayObj : days) {
                KotlinPair dayEntry = (KotlinPair) dayObj;
                result.addAll(getCachedEntries(this, sourceId,
                        (String) dayEntry.second, now));
            }
            return result;
        } catch (Exception e) {
            Object mainSignal = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
            return EmptyItems.INSTANCE;
        }
    }

    /**
     * Decodes each day's stored bytes straight from FileKeyValueStore, bypassing the cache, and
     * hands every record to consumer in the same fields object. That object is overwritten for the
     * next record, so a consumer must copy whatever it keeps. Days run from start / DAY_MS to end
     * / DAY_MS inclusive.
     */
    public final void streamCachedRecords(String sourceId,
                                          long start,
                                          long end,
                                          RecordCodec.RecordFields fields,
                                          Action1<? super RecordCodec.RecordFields, UnitObject> consumer) {
        if (this.enabled) {
            long startDay = start / DAY_MS;
            long endDay = end / DAY_MS;
            SimpleDateFormat sdf = (SimpleDateFormat) new LazyValueSupplier2(7).invoke();
            for (; startDay <= endDay; startDay++) {
                EpgStorage fetcher = this.fetcher;
                String dayStr = sdf.format(startDay * DAY_MS);
                fetcher.getClass();
                EpgStorage.StorageHolder.get();
                // Uses the same "sourceId/dayKey" key as the cache and the locks.
                byte[] data = FileKeyValueStore.readPlain("" + sourceId + "/" + dayStr);
                if (data != null) {
                    int len = data.length;
                    // Payloads under 10 bytes or over 500,000 bytes are treated as absent, and the
                    // day is skipped.
                    if (10 > len || len >= 500001) {
                        data = null;
                    }
                }
                if (data == null) continue;

                try {
                    CacheUnpacker reader = ByteCodec.instance.decode(data);
                    try {
                        byte version;
                        // A leading boolean marks a versioned payload and is followed by the
                        // version byte; without it the version is -1, which gates the optional
                        // fields read further down.
                        if (reader.peekFormat() == org.msgpack.core.MessageFormat.BOOLEAN) {
                            reader.readBoolean();
                            version = reader.readByte();
                        } else {
                            version = -1;
                        }

                        int recordCount = reader.readArrayHeader();
                        for (int j = 0; j < recordCount; j++) {
                            reader.skipValue(1);
                            fields.lowLimit = (int) reader.readLong();
                            fields.highLimit = (int) reader.readLong();
                            org.msgpack.core.MessageFormat format = reader.peekFormat();
                            int formatCase;
                            if (format == null) {
                                formatCase = -1;
                            } else {
                                // The description may be nil, raw binary or a string. Nil gives
                                // null, binary of any of the three widths is read as UTF-8, and
                                // anything else goes through unpackString; a null result then
                                // becomes an empty string.
                                formatCase = format == org.msgpack.core.MessageFormat.NIL ? 1
                                        : format == org.msgpack.core.MessageFormat.BIN8 ? 2
                                        : format == org.msgpack.core.MessageFormat.BIN16 ? 3
                                        : format == org.msgpack.core.MessageFormat.BIN32 ? 4 : 0;
                            }
                            String value;
                            if (formatCase == 1) {
                                reader.readNil();
                                value = null;
                            } else if (formatCase == 2 || formatCase == 3 || formatCase == 4) {
                                byte[] raw = new byte[reader.unpackBinaryHeader()];
                                reader.readPayload(raw);
                                value = new String(raw, TextCharsets.UTF_8);
                            } else {
                                value = reader.unpackString();
                            }
                            if (value == null) {
                                value = "";
                            }
                            fields.description = value;
                            reader.skipValue(1);
                            // fields.enabled becomes true if either of these two fields is not
                            // nil, or, from version 6 on, either of the two fields read later is
                            // not nil.
                            boolean flagged = reader.peekFormat() != org.msgpack.core.MessageFormat.NIL;
                            reader.skipValue(1);
                            if (reader.peekFormat() != org.msgpack.core.MessageFormat.NIL) {
                                flagged = true;
                            }
                            reader.skipValue(1);
                            fields.maxSize = reader.unpackInt();
                            fields.minSize = reader.unpackInt();
                            fields.startOffset = reader.unpackInt();
                            // startTime exists only from version 5 on; older and unversioned
                            // payloads report 0.
                            fields.startTime = version >= 5 ? reader.unpackInt() : 0;
                            reader.skipValue(1);
                            reader.skipValue(1);
                            fields.endTime = reader.readByte();
                            String title;
                            if (reader.peekFormat() == org.msgpack.core.MessageFormat.NIL) {
                                reader.readNil();
                                title = null;
                            } else {
                                title = reader.unpackString();
                            }
                            fields.title = title;
                            reader.skipValue(1);
                            List tagList;
                            if (reader.peekFormat() == org.msgpack.core.MessageFormat.NIL) {
                                reader.readNil();
                                tagList = null;
                            } else {
                                tagList = StringUtils.split(reader.unpackString(),
                                        new String[]{"|"}, 0, 6);
                            }
                            fields.tags = tagList;
                            // Unversioned data may carry an extra integer field here
                            boolean skippedLegacy = false;
                            // For version -1, an extra value is skipped only when the next value
                            // is an integer. A NEVER_USED byte throws instead, which ends this day
                            // through the outer catch.
                            if (version == -1 && reader.hasNext()) {
                                org.msgpack.core.MessageFormat next = reader.peekFormat();
                                if (next == org.msgpack.core.MessageFormat.NEVER_USED) {
                                    throw new org.msgpack.core.MessageFormatException("Cannot convert NEVER_USED to ValueType");
                                }
                                if (next.getValueType() == org.msgpack.value.ValueType.INTEGER) {
                                    reader.skipValue(1);
                                    skippedLegacy = true;
                                }
                            }
                            // Versions 3 and up carry one more field here, which is skipped
                            // unread.
                            if (!skippedLegacy && version >= 3) {
                                reader.skipValue(1);
                            }
                            if (version >= 6) {
                                if (reader.peekFormat() != org.msgpack.core.MessageFormat.NIL) {
                                    flagged = true;
                                }
                                reader.skipValue(1);
                                if (reader.peekFormat() != org.msgpack.core.MessageFormat.NIL) {
                                    flagged = true;
                                }
                                reader.skipValue(1);
                            }
                            // Version 7 adds a trailing field, which is skipped so that the next
                            // record starts in step.
                            if (version >= 7) {
                                reader.skipValue(1);
                            }
                            fields.enabled = flagged;
                            consumer.invoke(fields);
                        }
                        UnitObject unused = UnitObject.instance;
                    } catch (Throwable failure) {
                        Closeables.closeWithSuppressed(reader, failure);
                        throw failure;
                    }
                    reader.close();
                } catch (Exception e) {
                    Object mainSignal = TaskUtils.mainHandler;
                }
            }
        }
    }
}
