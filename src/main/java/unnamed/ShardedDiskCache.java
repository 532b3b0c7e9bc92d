/*
 * Keeps byte values under string keys in 512 shard files, named like "007.3" for shard 7 at
 * version 3, and keeps an in-memory map of key to IndexEntry (location, length, TTL, content hash)
 * that is mirrored by the append-only log id.bl. The constructor replays that log and drops
 * entries whose bytes lie outside their file. It then derives each shard's version and sizes and
 * schedules background work. put picks a shard from the key hash and writes the encrypted bytes,
 * either into a reused free range or at the end of the file. It then appends the log record and
 * only after that updates the map. readEntry reads the bytes, checks the entry did not change
 * meanwhile, and decrypts them; entries that cannot be read are queued in pendingRewrites and
 * later removed by flushPendingRewrites. compactShard copies a shard's live entries into the file
 * of its next version, and rewriteIndex replaces the log with only the live records; both share
 * the per-shard arrays and take lock around every log write.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Disk cache that stores values in 512 shard files and keeps an append-only
 * index log (id.bl) of where each key lives.
 */
public final class ShardedDiskCache {
    /**
     * Fixed shard count. put maps a key to (hashCode & 0x7FFFFFFF) % 512, and every per-shard
     * array below is sized by this value.
     */
    private static final int SHARD_COUNT = 512;
    /**
     * Shard versions wrap modulo 128, so version 127 is followed by version 0. Stored versions are
     * masked with 0x7F wherever they are compared.
     */
    private static final int VERSIONS_PER_SHARD = 128;
    /**
     * Upper bound on a key's UTF-8 length; truncateKey cuts longer keys before they are hashed or
     * logged.
     */
    private static final int MAX_KEY_BYTES = 127;

    private static final int MIN_HOLE_SIZE = 16; // Smallest free range that is tracked
    private static final int HOLE_TTL_MS = 2000; // Delay before a freed range may be reused

    public final File dir;
    /**
     * Live key to entry map. Every change is appended to id.bl before or right after it is made
     * here, so that replaying the log at startup rebuilds the same map.
     */
    public final ConcurrentHashMap<String, IndexEntry> index;
    public final boolean readOnly;
    /**
     * put holds the stripe returned for the key's shard id for the whole update, so puts that land
     * on the same stripe run one at a time.
     */
    public final LockStripes lockStripes = new LockStripes(16);

    // Open handle to the index log (id.bl)
    public RandomAccessFile indexFile;
    /**
     * Guards each write to the index log and the whole of rewriteIndex, so records from different
     * threads are never interleaved and a rewrite never runs during an append.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Set after each append to the log and cleared once rewriteIndex has replaced it.
     */
    public boolean indexDirty;

    // Freed ranges per shard that become reusable once their delay has passed
    public final ArrayList<FreeHole>[] freeHoles;
    // Reusable free ranges per shard, offset -> size
    public final TreeMap<Integer, Integer>[] freeRanges;
    /**
     * A range freed by a delete or replace. takeFreeRange only moves it into freeRanges once
     * expiresAt has passed. Note that the constructor takes expiresAt before size.
     */
    public static final class FreeHole {
        public final int offset;
        public final int size;
        public final long expiresAt;
        public FreeHole(int offset, long expiresAt, int size) {
            this.offset = offset;
            this.size = size;
            this.expiresAt = expiresAt;
        }
    }
    /**
     * Shared empty queue, so that an unchanged empty queue stays the same object for
     * compareAndSet.
     */
    public static final PendingRewrite[] EMPTY = new PendingRewrite[0];
    /**
     * Copy-on-write queue of entries found unreadable. It is replaced as a whole array by
     * compareAndSet in queueRewrite and flushPendingRewrites and never changed in place.
     */
    public final AtomicReference<PendingRewrite[]> pendingRewrites = new AtomicReference<>(EMPTY);
    /**
     * Set by the first queueRewrite call that schedules the delayed flush, so that later calls do
     * not schedule it again.
     */
    public final AtomicBoolean rewriteScheduled = new AtomicBoolean(false);
    /**
     * Bit per shard, set when appendIndexEntry is called with debt true, which put does for each
     * newly written value.
     */
    public final BitSet dirtyShards = new BitSet(SHARD_COUNT);
    public volatile boolean initialized;
    public volatile boolean closed;

    // Current file version of each shard (0..127)
    public final byte[] shardVersions;
    // File size of the current version of each shard
    public final int[] shardSizes;
    public final int[] shardLiveBytes;  // Bytes of each shard still referenced by the index
    public final int[] shardTimes;      // Time of the last compaction per shard, in seconds

    /**
     * Waste ratio that triggers compaction of a shard last compacted less than three days ago; see
     * shouldCompact.
     */
    public final float highWaterRatio;
    /**
     * Lower waste ratio used once a shard's last compaction is three or more days old.
     */
    public final float lowWaterRatio;
    /**
     * A shard is not compacted again within this many seconds of its last compaction time.
     */
    public final int minCompactIntervalSec;
    /**
     * Shards whose current file is smaller than this many bytes (100 KiB) are never compacted.
     */
    public final long minCompactSize;

    /**
     * Opens the file read-only and forces it to disk. Returns false when the file cannot be opened
     * or the sync throws.
     */
    public static boolean canSync(File f) {
        try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {
            raf.getFD().sync();
            return true;
        } catch (FileNotFoundException e) {
            return false;
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            return false;
        }
    }

    /**
     * Construction order matters. The log is replayed first, then out-of-range entries are
     * dropped, then the log is rewritten, and only then are versions, live bytes, file sizes and
     * times derived from the final map.
     */
    public ShardedDiskCache(File dir, boolean readOnly) {
        this.dir = dir;
        this.readOnly = readOnly;

        // Estimate the entry count from the index log size
        File idFile = new File(dir, "id.bl");
        // Presizes the map at one entry per 128 log bytes, clamped to 16..1,000,000; a 64 KiB log
        // gives 512.
        int estEntries = (int) Math.min(1_000_000, Math.max(16, idFile.length() / (long) 128));
        index = new ConcurrentHashMap<>(estEntries);

        shardVersions = new byte[SHARD_COUNT];
        // Shards with no entries start at version 1. The loop after the log rewrite overwrites
        // this for each shard that has entries.
        for (int i = 0; i < SHARD_COUNT; i++) shardVersions[i] = 1;

        shardSizes = new int[SHARD_COUNT];
        shardLiveBytes = new int[SHARD_COUNT];
        shardTimes = new int[SHARD_COUNT];
        minCompactIntervalSec = 600;
        highWaterRatio = 0.8F;
        lowWaterRatio = 0.3F;
        minCompactSize = 100 * 1024;
        freeRanges = new TreeMap[SHARD_COUNT];
        freeHoles = new ArrayList[SHARD_COUNT];

        dir.mkdirs();

        boolean reset = false;
        ConcurrentHashMap<String, IndexEntry> idx = this.index;

        // Without a log there is nothing to replay, so the ttl2.bl marker is created at once and
        // no forced rewrite is needed.
        if (!idFile.exists()) {
            // first run or fully wiped dir
            try { new File(this.dir, "ttl2.bl").createNewFile(); }
            catch (Exception ignored) {}
            reset = false;
        } else {
            idx.clear();
            // A log that exists without the ttl2.bl marker is replayed with reset set and later
            // force-rewritten. The marker is created only after that rewrite succeeds.
            reset = !new File(dir, "ttl2.bl").exists();

            // Replay the index log
            long readable = 0;
            IndexCodec.IndexCorruptException idxErr = null;
            try (FileInputStream fis = new FileInputStream(idFile)) {
                IndexCodec.IndexReader r = new IndexCodec.IndexReader(fis, reset);
                while (true) {
                    int type;
                    try { type = r.next(); }
                    catch (IndexCodec.IndexCorruptException e) { idxErr = e; break; }
                    catch (Exception e) { break; }
                    // 0 ends the log, 1 is a removal record, anything else an entry
                    if (type == 0) break;
                    String k = r.key;
                    try {
                        if (type != 1) {
                            idx.put(k, r.value);
                        } else {
                            idx.remove(k);
                        }
                        // Position after the last record that was applied, so that a truncation
                        // keeps exactly the records already in the map.
                        readable = r.position;
                    } catch (Exception e) {
                        break;
                    }
                }
            } catch (Exception ignored) {}
            // Only a format error cuts the file; other read errors just stop the replay and leave
            // the log as it is.
            if (idxErr != null) {
                // Cut the log after the last record that could be read
                long fileLen = idFile.length();
                try {
                    try (RandomAccessFile raf = new RandomAccessFile(idFile, "rw")) {
                        raf.setLength(readable);
                    }
                    TaskUtils.logError(new IndexCodec.IndexCorruptException(
                        "index log cut at " + readable + " of " + fileLen + " bytes: " + idxErr.getMessage()), null);
                } catch (Exception e) { TaskUtils.logError(e, null); }
            }
            // A non-empty log from which no entry survived replay is deleted. getIndexFile later
            // creates a fresh one.
            if (idx.isEmpty() && idFile.length() > 0) {
                idFile.delete();
            }
        }

        // Drop index entries whose byte range does not lie inside their shard file,
        // and append removal records for them to the index log.
        if (!idx.isEmpty()) {
            ReentrantLock lk = lock;
            File[] kids = dir.listFiles();
            if (kids != null) {
                // Length of each shard file, indexed by shard * 128 + version. A shard version
                // with no file keeps 0, so every entry pointing into it fails the range check
                // below.
                long[] end = new long[SHARD_COUNT * VERSIONS_PER_SHARD];
                for (File f : kids) {
                    String n = f.getName();
                    int di = StringUtils.indexOf(n, '.', 0, 6);
                    if (di <= 0) continue;
                    Integer sa = NumberParser.parseInt(10, n.substring(0, di));
                    if (sa == null) continue;
                    int s = sa;
                    Integer slotBoxed = NumberParser.parseInt(10, n.substring(di + 1));
                    if (slotBoxed == null) continue;
                    int slot = slotBoxed;
                    if (s < 0 || s >= SHARD_COUNT || slot < 0 || slot >= VERSIONS_PER_SHARD) continue;
                    // File "007.3" sets slot 7 * 128 + 3 = 899. Names whose parts do not parse or
                    // lie out of range were skipped above.
                    end[s * VERSIONS_PER_SHARD + slot] = f.length();
                }
                java.util.ArrayList<String> orphans = null;
                for (java.util.Map.Entry<String, IndexEntry> e : idx.entrySet()) {
                    String k = e.getKey();
                    IndexEntry ie = e.getValue();
                    long live = end[ie.shardId * VERSIONS_PER_SHARD + (ie.shardVersion & 0x7F)];
                    // An entry is kept only when its range is non-empty, starts at or after 0 and
                    // ends at or before the file length. For example, offset 100 and size 50 need
                    // a file of at least 150 bytes.
                    if (ie.size > 0 && ie.offset >= 0 && ie.offset + (long) ie.size <= live) continue;
                    if (orphans == null) orphans = new java.util.ArrayList<>();
                    orphans.add(k);
                }
                if (orphans != null) {
                    // The removal records are written in 64 KiB batches under lock. The map is
                    // cleared of the keys only afterwards, at the loop below, even if the log
                    // write failed.
                    lk.lock();
                    try {
                        java.io.ByteArrayOutputStream tomb = new java.io.ByteArrayOutputStream(4096);
                        RandomAccessFile idxRaf = getIndexFile();
                        idxRaf.seek(idxRaf.length());
                        indexDirty = true;
                        for (String k : orphans) {
                            IndexCodec.appendRemove(tomb, k);
                            if (tomb.size() >= 65536) {
                                idxRaf.write(tomb.toByteArray());
                                tomb.reset();
                            }
                        }
                        if (tomb.size() > 0) idxRaf.write(tomb.toByteArray());
                    } catch (Exception e) {
                        TaskUtils.logError(e, null);
                    } finally {
                        lk.unlock();
                    }
                    for (String k : orphans) idx.remove(k);
                }
            }
        }

        if (!readOnly) {
            // With reset set, the log is rewritten from the map unconditionally; otherwise only if
            // needsCompaction finds it worth it.
            boolean truncated = rewriteIndex(reset);
            // The marker is written only after a successful rewrite, so a failure here leads to
            // another forced rewrite on the next start.
            if (reset && truncated) {
                // Create the marker only once the index log has been rewritten
                try { new File(dir, "ttl2.bl").createNewFile(); }
                catch (Exception ignored) {}
            }
        }

        // Derive each shard's current version from the index and sum the live bytes
        boolean writable = !readOnly;
        byte[] vers = this.shardVersions;
        boolean[] verSeen = new boolean[SHARD_COUNT];
        for (IndexEntry e : idx.values()) {
            int s = e.shardId, v = e.shardVersion & 0x7F;
            // The first entry seen for a shard sets its version; a later entry one version ahead
            // (modulo 128) moves it forward. For entries at versions 5 and 6, either order ends at
            // 6.
            if (!verSeen[s]) {
                vers[s] = (byte) v;
                verSeen[s] = true;
            } else if (v == (((vers[s] & 0x7F) + 1) % VERSIONS_PER_SHARD)) {
                vers[s] = (byte) v;
            }
            // Live bytes are summed only when writable, since they only feed compaction decisions.
            if (writable && e.size > 0) this.shardLiveBytes[s] += e.size;
        }
        SynchronizedLazyImpl handler = TaskUtils.mainHandler;

        if (!readOnly) {
            int[] times = this.shardTimes, szs = this.shardSizes;

            // Sizes of the current-version shard files
            File dirF = this.dir;
            File[] files = dirF.listFiles();
            if (files != null) {
                for (File f : files) {
                    List<String> parts = StringUtils.split(f.getName(), new char[]{'.'}, 0, 6);
                    if (parts.size() != 2) continue;
                    Integer s = NumberParser.parseInt(10, parts.get(0));
                    if (s == null) continue;
                    Integer ver = NumberParser.parseInt(10, parts.get(1));
                    if (ver == null) continue;
                    if (s < 0 || s >= SHARD_COUNT) continue;
                    // Only the file of the shard's current version counts toward its size. Older
                    // version files are ignored here.
                    if (ver != (this.shardVersions[s] & 0x7F)) continue;
                    szs[s] = (int) f.length();
                }
            }

            // Shard compaction timestamps
            File tsFile = new File(dirF, "cts.bl");
            if (tsFile.exists()) {
                try {
                    byte[] tsBuf = FileUtils.readBytes(tsFile);
                    ByteBuffer tsBb = ByteBuffer.wrap(tsBuf);
                    // Reads at most 512 big-endian ints, fewer if the file is short, in the layout
                    // written by saveShardTimes.
                    int n = Math.min(SHARD_COUNT, tsBuf.length / 4);
                    for (int i = 0; i < n; i++) times[i] = tsBb.getInt();
                } catch (Exception ignored) {}
            }

            // Shards with data but no timestamp start counting now
            int defNow = (int)((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000);
            for (int s = 0; s < SHARD_COUNT; s++) {
                // A shard with data but no stored time gets the current time. Its compaction
                // interval therefore starts counting now, instead of it being compactable at once.
                if (szs[s] <= 0 || times[s] != 0) continue;
                times[s] = defNow;
            }

            long diskTotal = 0, liveTotal = 0;
            for (int s = 0; s < SHARD_COUNT; s++) diskTotal += szs[s];
            for (int s = 0; s < SHARD_COUNT; s++) liveTotal += this.shardLiveBytes[s];
            long wasteTotal = diskTotal - liveTotal;
            if (diskTotal > 0) {
                long wastePercent = wasteTotal * 100 / diskTotal;
            }
            SynchronizedLazyImpl h4 = TaskUtils.mainHandler;

            // Set only after all counters have been loaded; rewriteIndex checks it before
            // subtracting live bytes for expired entries.
            initialized = true;
        }

        if (!readOnly) TaskUtils.schedule2(new ActionTask4(4, this));
    }

    // Keys longer than 127 UTF-8 bytes are cut to the longest prefix that fits.
    public static String truncateKey(String key) {
        byte[] b = key.getBytes(TextCharsets.UTF_8);
        // Keys of up to 127 UTF-8 bytes are returned unchanged.
        if (b.length <= MAX_KEY_BYTES) return key;
        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
        int end = MAX_KEY_BYTES;
        while (end > 0 && (b[end] & 0xC0) == 0x80) end--; // never split a UTF-8 code point
        return new String(b, 0, end, TextCharsets.UTF_8);
    }

    /** Location and metadata of a stored value. */
    public static final class IndexEntry {
        public final short shardId;
        public final int offset;
        public final int size;
        public final int ttl;
        public final int hash;
        public final byte shardVersion;
        /**
         * ttl is an absolute time in epoch seconds, with 0 meaning no expiry. hash is
         * Arrays.hashCode of the stored encrypted bytes, and shardVersion names the file
         * "shard.version" that holds them.
         */
        public IndexEntry(short shardId, int offset, int size, int ttl, int hash, byte shardVersion) {
            this.shardId = shardId;
            this.offset = offset;
            this.size = size;
            this.ttl = ttl;
            this.hash = hash;
            this.shardVersion = shardVersion;
        }

        // Bits set in mask keep the original offset (2), ttl (8) or shard version (32)
        public static IndexEntry copyWith(IndexEntry orig, int offset, int ttl, byte shardVersion, int mask) {
            // size and hash are always copied from orig. With mask 29 (bits 1, 4, 8, 16), offset
            // and version come from the arguments and ttl from orig. With mask 55 (bits 1, 2, 4,
            // 16, 32), offset and version come from orig and ttl from the argument.
            return new IndexEntry(
                    orig.shardId,
                    (mask & 2) != 0 ? orig.offset : offset,
                    orig.size,
                    (mask & 8) != 0 ? orig.ttl : ttl,
                    orig.hash,
                    (mask & 32) != 0 ? orig.shardVersion : shardVersion
            );
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof IndexEntry)) return false;
            IndexEntry other = (IndexEntry) o;
            if (shardId != other.shardId) return false;
            if (offset != other.offset) return false;
            if (size != other.size) return false;
            if (ttl != other.ttl) return false;
            if (hash != other.hash) return false;
            return shardVersion == other.shardVersion;
        }

        @Override
        public final int hashCode() {
            int result = Short.hashCode(shardId) * 31;
            result = HashMixer.mix(offset, result, 31);
            result = HashMixer.mix(size, result, 31);
            result = HashMixer.mix(ttl, result, 31);
            result = HashMixer.mix(hash, result, 31);
            return Byte.hashCode(shardVersion) + result;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("IndexEntry(shardId=").append(shardId).append(", offset=").append(offset).append(", size=");
            builder.append(size).append(", ttl=").append(ttl).append(", hash=");
            return builder.append(hash).append(", shardVersion=").append(shardVersion).append(")").toString();
        }
    }

    public final void appendToFreeHole(int shardId, int offset, int size) {
        // Ranges under 16 bytes are not tracked, so their space stays unused until the shard is
        // compacted.
        if (size < MIN_HOLE_SIZE) return;
        ArrayList<FreeHole>[] holes = freeHoles;
        ArrayList<FreeHole> h = holes[shardId];
        if (h == null) {
            h = new ArrayList<>(8);
            holes[shardId] = h;
        }
        // The range only becomes reusable 2000 ms from now. Until then its old bytes stay as they
        // are for a reader that fetched the previous entry just before it was replaced.
        h.add(new FreeHole(offset, System.currentTimeMillis() + HOLE_TTL_MS, size));
    }

    // Appends an entry record to the index log
    public final boolean appendIndexEntry(String key, IndexEntry e, boolean debt) {
        // Appends one record at the end of the log. The caller updates the map only when this
        // returns true, so the map does not hold an entry that replay would miss.
        ReentrantLock lk = lock;
        lk.lock();
        try {
            java.io.ByteArrayOutputStream tomb = new java.io.ByteArrayOutputStream(key.length() + 8);
            IndexCodec.appendEntry(tomb, key, e);
            RandomAccessFile raf = getIndexFile();
            raf.seek(raf.length());
            raf.write(tomb.toByteArray());
            indexDirty = true;
            if (debt) dirtyShards.set(e.shardId);
            return true;
        } catch (Exception ex) {
            TaskUtils.logError(ex, null);
            return false;
        } finally {
            lk.unlock();
        }
    }

    // Appends a removal record to the index log
    public final void appendIndexRemove(String key) {
        ReentrantLock lk = lock;
        lk.lock();
        try {
            java.io.ByteArrayOutputStream tomb = new java.io.ByteArrayOutputStream(key.length() * 2 + 1);
            IndexCodec.appendRemove(tomb, key);
            RandomAccessFile raf = getIndexFile();
            raf.seek(raf.length());
            raf.write(tomb.toByteArray());
            indexDirty = true;
        } catch (Exception ex) {
            TaskUtils.logError(ex, null);
        } finally {
            lk.unlock();
        }
    }

    /**
     * Appends data at the end of the current version's file, creating the file if needed, and
     * returns the length the file had before the write as the data's offset. IOException is
     * rethrown unchecked.
     */
    public final long appendToShard(int shardId, byte[] data) {
        String fileName = String.format(Locale.US, "%03d.%d", shardId, (int) shardVersions[shardId] & 0x7F);
        File f = new File(dir, fileName);
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            long offset = raf.length();
            raf.seek(offset);
            raf.write(data);
            return offset;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Copies the live entries of a shard into the file of its next version
    @SuppressWarnings("unchecked")
    public final void compactShard(int shardId) {
        int[] times = this.shardTimes;
        ConcurrentHashMap<String, IndexEntry> idx = this.index;
        ReentrantLock lk = lock;
        byte[] vers = this.shardVersions;
        // Versions wrap, so compacting version 127 writes version 0.
        byte curVer = (byte) (vers[shardId] & 0x7F);
        byte nextVer = (byte) ((curVer + 1) % VERSIONS_PER_SHARD);
        String curFileName = String.format(Locale.US, "%03d.%d", shardId, (int) curVer);
        File curFile = new File(dir, curFileName);
        String nextFileName = String.format(Locale.US, "%03d.%d", shardId, (int) nextVer);
        File nextFile = new File(dir, nextFileName);

        try {
            // Only entries whose stored version byte equals the current version are moved; entries
            // still in the previous version's file are left as they are.
            Map<String, IndexEntry> entries = new LinkedHashMap<>();
            // Entries of the current version of this shard
            for (Map.Entry<String, IndexEntry> e : idx.entrySet()) {
                IndexEntry entry = e.getValue();
                if (entry.shardId == shardId && entry.shardVersion == curVer) entries.put(e.getKey(), e.getValue());
            }
            @SuppressWarnings("rawtypes")
            List<Map.Entry<String, IndexEntry>> sorted = (List) ListUtils.sortedCopy(entries.entrySet(), new IndexOffsetComparator<>());
            // With no live entries the shard moves to the next version with an empty state. The
            // old file is deleted and its counters, free lists and time are reset.
            if (sorted.isEmpty()) {
                vers[shardId] = nextVer;
                curFile.delete();
                this.shardSizes[shardId] = 0;
                this.shardLiveBytes[shardId] = 0;
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                times[shardId] = (int)((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000);
                freeRanges[shardId] = null;
                freeHoles[shardId] = null;
                saveShardTimes();
                return;
            }

            // Length of the old file, taken once; each entry's range is checked against it before
            // reading.
            long curSize = curFile.length();
            try (RandomAccessFile src = new RandomAccessFile(curFile, "r");
                 RandomAccessFile dst = new RandomAccessFile(nextFile, "rw")) {

                long newOffset = 0;
                List<KotlinPair<String, IndexEntry>> migrated = new ArrayList<>();
                List<KotlinPair<String, IndexEntry>> missed = new ArrayList<>();

                for (Map.Entry<String, IndexEntry> e : sorted) {
                    String key = e.getKey();
                    IndexEntry entry = e.getValue();
                    // Entries outside the shard file are dropped from the index
                    if (entry.size <= 0 || entry.offset < 0 || entry.size + (long) entry.offset > curSize) {
                        missed.add(new KotlinPair<>(key, entry));
                        continue;
                    }
                    byte[] data;
                    try {
                        data = new byte[entry.size];
                        src.seek(entry.offset);
                        src.readFully(data);
                    } catch (EOFException eof) {
                        missed.add(new KotlinPair<>(key, entry));
                        continue;
                    }
                    dst.write(data);
                    // Mask 29 keeps size, hash and TTL from the old entry, and sets the new packed
                    // offset and nextVer.
                    IndexEntry newEntry = IndexEntry.copyWith(entry, (int) newOffset, 0, nextVer, 29);
                    migrated.add(new KotlinPair<>(key, newEntry));
                    // Entries are packed back to back, so the total at the end equals the live
                    // bytes of the new file.
                    newOffset += entry.size;
                }

                if (!missed.isEmpty()) {
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                }

                // The new file is forced to disk before any log record points into it.
                dst.getFD().sync();

                // Moved entries and removals go to the index log in one append
                lk.lock();
                try {
                    // Records for moved entries and removal records for unreadable ones are built
                    // in one buffer and appended in a single write.
                    java.io.ByteArrayOutputStream tomb = new java.io.ByteArrayOutputStream(migrated.size() * 30);
                    for (KotlinPair<String, IndexEntry> e : migrated) IndexCodec.appendEntry(tomb, e.first, e.second);
                    for (KotlinPair<String, IndexEntry> e : missed) IndexCodec.appendRemove(tomb, e.first);
                    RandomAccessFile idxRaf = getIndexFile();
                    idxRaf.seek(idxRaf.length());
                    idxRaf.write(tomb.toByteArray());
                    indexDirty = true;
                } catch (Exception ex) {
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    TaskUtils.logError(ex, null);
                    // If the log write fails, the new file is discarded and the shard keeps its
                    // current version, so the map still points at the old file.
                    nextFile.delete();
                    return;
                } finally {
                    lk.unlock();
                }
                // The version moves only after the log records are written, so readers switch
                // files only once the new offsets have been logged.
                vers[shardId] = nextVer;
                int sz;
                sz = migrated.size();
                for (int i = 0; i < sz; i++) { KotlinPair<String, IndexEntry> e = migrated.get(i); idx.put(e.first, e.second); }
                sz = missed.size();
                // The two-argument remove drops a key only if it still maps to the entry seen
                // during the copy, so a value written meanwhile survives.
                for (int i = 0; i < sz; i++) { KotlinPair<String, IndexEntry> e = missed.get(i); idx.remove(e.first, e.second); }
                // Free ranges refer to offsets in the old file and are discarded; the new file is
                // packed and has none.
                freeRanges[shardId] = null;
                freeHoles[shardId] = null;
                // Runs ActionRunner4 for the old file, shard and version 30 seconds later. Until
                // then readEntry still accepts the previous version.
                TaskUtils.scheduleDelayed((long) (Integer.valueOf(30).doubleValue() * 1000.0), new ActionRunner4(curFile, shardId, curVer));
                long newSize = nextFile.length();
                this.shardSizes[shardId] = (int) newSize;
                this.shardLiveBytes[shardId] = (int) newOffset;
                times[shardId] = (int)((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000);
                saveShardTimes();
                long saved = curSize - newSize;
                if (curSize > 0) {
                    long savedPercent = saved * 100 / curSize;
                }
            }
        } catch (Exception ex) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(ex, null);
            // Any other failure also discards the new file. The shard's time is set to now, so
            // shouldCompact waits a full interval before trying again.
            nextFile.delete();
            times[shardId] = (int)((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000);
        }
    }

    /** Takes the smallest free range that fits and returns its offset, or null. */
    public final Integer takeFreeRange(int shardId, int size) {
        // Move freed ranges whose delay has passed into the free map, merging adjacent ones
        ArrayList<FreeHole>[] freeHolesLocal = freeHoles;
        // Freed ranges are moved into the free map only once their 2000 ms delay has passed;
        // younger ones stay in the list.
        ArrayList<FreeHole> h = freeHolesLocal[shardId];
        if (h != null) {
            long now = System.currentTimeMillis();
            Iterator<FreeHole> it = h.iterator();
            while (it.hasNext()) {
                FreeHole fh = it.next();
                if (now < fh.expiresAt) continue;
                it.remove();
                int off = fh.offset, sz = fh.size;
                if (sz < MIN_HOLE_SIZE) continue;
                TreeMap<Integer, Integer> regs = freeRanges[shardId];
                if (regs == null) {
                    regs = new TreeMap<>();
                    freeRanges[shardId] = regs;
                }
                // Merges with a free range ending exactly where this one starts. With {100:50} and
                // a hole at 150 of size 20, the result is 100:70.
                Map.Entry<Integer, Integer> lo = regs.lowerEntry(fh.offset);
                if (lo != null && lo.getKey() + lo.getValue() == fh.offset) {
                    off = lo.getKey();
                    sz += lo.getValue();
                    regs.remove(lo.getKey());
                }
                // Also merges with a range starting where the merged range ends. Adding {170:30}
                // to the example gives 100:100.
                Map.Entry<Integer, Integer> hi = regs.higherEntry(fh.offset);
                if (hi != null && off + sz == hi.getKey()) {
                    sz += hi.getValue();
                    regs.remove(hi.getKey());
                }
                // Once the map holds 128 ranges, further ranges are dropped rather than tracked.
                if (regs.size() < 128)
                    regs.put(off, sz);
            }
            // An empty list is released so the array slot goes back to null.
            if (h.isEmpty()) freeHolesLocal[shardId] = null;
        }
        TreeMap<Integer, Integer> ranges = freeRanges[shardId];
        if (ranges == null) return null;
        // Best fit
        Integer bestOffset = null;
        int bestSize = Integer.MAX_VALUE;
        for (Map.Entry<Integer, Integer> e : ranges.entrySet()) {
            int off = e.getKey();
            int sz = e.getValue();
            // Picks the smallest range that fits; the strict < keeps the lowest offset among equal
            // sizes, since the map iterates in ascending offset order.
            if (size <= sz && sz < bestSize) {
                bestOffset = off;
                bestSize = sz;
            }
        }
        if (bestOffset == null) return null;
        ranges.remove(bestOffset);
        int rem = bestSize - size;
        // The unused tail stays free if it is at least 16 bytes. Taking 60 from 100:100 leaves
        // 160:40, while taking 90 leaves 10 bytes that are dropped.
        if (rem >= MIN_HOLE_SIZE) ranges.put(bestOffset + size, rem);
        if (ranges.isEmpty()) freeRanges[shardId] = null;
        return bestOffset;
    }

    // Reads and decrypts the value of key; retries when the entry changed during the read
    public final byte[] readEntry(int retries, String key) {
        // Returns null for a missing, expired, unreadable or changed entry. retries bounds the
        // re-reads done when the key was replaced during the read.
        ConcurrentHashMap<String, IndexEntry> idx = this.index;
        IndexEntry entry = idx.get(key);
        if (entry == null) return null;
        int offset = entry.offset, size = entry.size;
        short shard = entry.shardId;
        int ttl = entry.ttl;

        // Expired entries are dropped from the index
        int ts = (int)(System.currentTimeMillis() / 1000);
        // An expired entry is removed only if the key still maps to this entry; nothing is
        // appended to the log here.
        if (ttl > 0 && ts > ttl) {
            idx.remove(key, entry);
            return null;
        }

        // Only the current and the previous shard version can be read
        int currentAheadVer = this.shardVersions[shard] & 0x7F;
        int entryVer = entry.shardVersion & 0x7F;
        // Previous version modulo 128, so when the current version is 0 the previous one is 127.
        int prevAheadVer = (currentAheadVer + VERSIONS_PER_SHARD - 1) % VERSIONS_PER_SHARD;
        if (entryVer != currentAheadVer && entryVer != prevAheadVer) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            return null;
        }
        String fileName = String.format(Locale.US, "%03d.%d", (int) shard, entryVer);
        File blob = new File(dir, fileName);
        byte[] raw = null;
        Exception readErr = null;
        try (RandomAccessFile raf = new RandomAccessFile(blob, "r")) {
            // The read range must lie inside the file. An entry pointing past the end is queued
            // for removal instead of being read.
            if (size > 0 && offset >= 0 && size + (long) offset <= raf.length()) {
                raw = new byte[size];
                raf.seek(offset);
                raf.readFully(raw);
            } else {
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                // Queued entries are removed later by flushPendingRewrites, and only if the key
                // still maps to this same entry.
                queueRewrite(key, entry);
                return null;
            }
        } catch (OutOfMemoryError e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            return null;
        } catch (Exception e) {
            raw = null;
            readErr = e;
        }
        if (raw == null) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            // Truncated or missing shard file: drop the entry
            if (readErr instanceof EOFException ||
                    (readErr instanceof FileNotFoundException && !blob.exists())) {
                // Only a short file or a file that no longer exists leads to removal; other I/O
                // errors just return null and keep the entry.
                queueRewrite(key, entry);
            }
            return null;
        }
        // The entry is compared by reference. If put or compactShard replaced it during the read,
        // the bytes may belong to another value, so the read starts over with the new entry.
        IndexEntry cur = idx.get(key);
        if (cur != entry) {
            if (cur != null && retries > 0) {
                return readEntry(retries - 1, key);
            }
            return null;
        }
        try {
            return Compression.decrypt(CryptoKey.standard, raw);
        } catch (OutOfMemoryError e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            return null;
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            // Stored bytes no longer match the recorded hash
            if (Arrays.hashCode(raw) != entry.hash) {
                queueRewrite(key, entry);
            }
            return null;
        }
    }

    /**
     * Opens id.bl read-write on first use and reuses the handle afterwards. rewriteIndex sets it
     * to null after replacing the file, so the next call opens the new log.
     */
    public final RandomAccessFile getIndexFile() throws FileNotFoundException {
        RandomAccessFile raf = this.indexFile;
        if (raf != null) {
            return raf;
        }
        return this.indexFile = new RandomAccessFile(new File(dir, "id.bl"), "rw");
    }

    // Whether the index log holds expired entries or is much larger than its live content
    public final boolean needsCompaction(File file) {
        // Logs under 2 MiB count as small.
        long length = file.length();
        boolean small = length < 2097152L;
        int now = (int) (System.currentTimeMillis() / 1000L);
        // For a small log, only entries whose TTL lies more than 7905600 seconds in the past force
        // a rewrite; any expired entry does for a larger one.
        long staleBefore = now - 7905600L;
        long estimatedSize = 0L;
        for (Map.Entry<String, IndexEntry> entry : index.entrySet()) {
            String key = entry.getKey();
            int ttl = entry.getValue().ttl;
            if (ttl != 0 && now > ttl && (!small || ttl < staleBefore)) {
                return true;
            }
            // Estimates 17 bytes of record overhead per entry plus the key's char count.
            estimatedSize += key.length() + 17;
        }
        // Otherwise a large log is rewritten when it holds over twice the estimate. A 3 MiB log
        // with 10,000 keys of 33 chars gives an estimate of 500,000, and 3,145,728 > 1,000,000.
        return !small && length > estimatedSize * 2L;
    }

    public final void releaseEntry(int oldShardId, IndexEntry oldEntry) {
        // Only free the range if the entry is in the current shard version
        if (oldEntry.shardVersion == shardVersions[oldShardId]) {
            appendToFreeHole(oldShardId, oldEntry.offset, oldEntry.size);
        }
    }

    // Rewrites the index log with the live entries only and drops expired ones
    public final boolean rewriteIndex(boolean force) {
        // Holding lock keeps appends out of the log while it is replaced, so no record written
        // meanwhile is lost in the rename.
        lock.lock();
        File tmp = null;
        try {
            File f = new File(dir, "id.bl");
            if (!force && f.exists() && !needsCompaction(f)) {
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                return false;
            }

            // The nanoTime suffix gives each attempt its own temp file. If the rename does not
            // happen, the finally block deletes it.
            tmp = new File(dir, "id.tmp." + System.nanoTime());
            int ts = (int)(System.currentTimeMillis() / 1000);

            List<String> expired = new ArrayList<>();
            try (FileOutputStream fos = new FileOutputStream(tmp);
                 BufferedOutputStream bos = new BufferedOutputStream(fos, 64 * 1024)) {
                java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream(64);
                for (Map.Entry<String, IndexEntry> e : this.index.entrySet()) {
                    String key = e.getKey();
                    IndexEntry entry = e.getValue();

                    if (entry.ttl != 0 && ts > entry.ttl) {
                        expired.add(key);
                        continue;
                    }

                    buf.reset();
                    IndexCodec.appendEntry(buf, key, entry);
                    buf.writeTo(bos);
                }
                bos.flush();
                // The temp file is forced to disk before it replaces id.bl.
                fos.getFD().sync();
            }

            for (String key : expired) {
                IndexEntry removed = this.index.remove(key);
                // During construction this runs before live bytes are summed, so subtracting then
                // would count removed entries twice; the initialized check prevents that.
                if (removed != null && initialized) {
                    this.shardLiveBytes[removed.shardId] -= removed.size;
                }
            }

            // The open handle points to the old file; it is reopened on next use
            try { RandomAccessFile old = this.indexFile; if (old != null) old.close(); } catch (Exception ignored) {}
            // The handle is closed before the rename; if the rename fails, getIndexFile simply
            // reopens the existing id.bl.
            this.indexFile = null;
            if (!tmp.renameTo(f)) {
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                return false;
            }
            indexDirty = false;
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            return true;
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
            return false;
        } finally {
            if (tmp != null && tmp.exists()) tmp.delete();
            lock.unlock();
        }
    }
    /**
     * Writes all 512 compaction times as big-endian ints (2048 bytes) to cts.bl. The constructor
     * reads them back in the same order.
     */
    public final void saveShardTimes() {
        try {
            ByteBuffer bb = ByteBuffer.allocate(SHARD_COUNT * 4);
            for (int t : this.shardTimes) bb.putInt(t);
            File target = new File(this.dir, "cts.bl");
            FileUtils.writeBytes(target, bb.array());
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
        }
    }
    // Stores value under key; a null or empty value removes the key
    public final void put(String key, byte[] value, Long ttlSec) {
        // An empty key is rejected through Preconditions4 and nothing is stored.
        if (key.length() <= 0) {
            Preconditions4.reject("Key cannot be empty");
            return;
        }
        key = truncateKey(key);
        // Masking the sign bit keeps the modulo non-negative; a hashCode of -1 becomes 2147483647
        // and lands in shard 511.
        int shardId = (key.hashCode() & 0x7FFFFFFF) % SHARD_COUNT;
        ReentrantLock keyLock = lockStripes.get(shardId);
        keyLock.lock();
        try {
            // Apply queued removals for this shard first
            PendingRewrite[] pending = pendingRewrites.get();
            // Pending removals for this shard are applied under the stripe lock, before the value
            // is looked up, so that a queued stale entry does not count as the existing value.
            if (pending.length != 0) flushPendingRewrites(shardId);

            int[] sizes = this.shardSizes, live = this.shardLiveBytes;
            ConcurrentHashMap<String, IndexEntry> idx = this.index;

            if (value == null || value.length == 0) {
                IndexEntry old = idx.get(key);
                if (old != null) {
                    appendIndexRemove(key);
                    // The removal record is logged before the key leaves the map, and the freed
                    // range is handed to releaseEntry.
                    idx.remove(key);
                    live[shardId] -= old.size;
                    releaseEntry(shardId, old);
                }
                return;
            }

            long now = System.currentTimeMillis() / 1000;
            // A TTL is now plus ttlSec in epoch seconds, cast to int; without ttlSec it is 0,
            // meaning no expiry.
            int ttl = ttlSec != null ? (int)(now + ttlSec) : 0;

            byte[] encrypted = Compression.encrypt(CryptoKey.standard, value);

            // The hash of the stored encrypted bytes; readEntry compares it against the bytes it
            // reads.
            int newHash = Arrays.hashCode(encrypted);

            // Same content already stored: only update the TTL if it changed
            IndexEntry old = idx.get(key);
            // The same hash and length with a readable version count as the same content, so no
            // bytes are written. A later put without a TTL keeps the old TTL, since only a
            // positive TTL is applied.
            if (old != null && old.hash == newHash && old.size == encrypted.length && isEntryValid(old)) {
                if (ttl > 0 && ttl != old.ttl) {
                    // Mask 55 keeps offset, size, hash and version, and takes only the new TTL.
                    IndexEntry updated = IndexEntry.copyWith(old, 0, ttl, (byte) 0, 55);
                    if (appendIndexEntry(key, updated, false)) idx.put(key, updated);
                }
                return;
            }

            int offset;
            // A free range of at least the value's length is reused before the file grows. Only
            // appends add to the shard's file size.
            Integer hole = takeFreeRange(shardId, encrypted.length);
            if (hole != null) {
                overwriteAt(shardId, encrypted, hole);
                offset = hole;
            } else {
                offset = (int) appendToShard(shardId, encrypted);
                sizes[shardId] += encrypted.length;
            }

            byte ver = shardVersions[shardId];
            // The entry takes the shard's version at this moment; the same version's file was
            // written just above.
            IndexEntry neo = new IndexEntry((short) shardId, offset, encrypted.length, ttl, newHash, ver);
            // The log record is written after the bytes, so a logged entry never points at
            // unwritten data. On failure, the map keeps the old entry and the new bytes' range is
            // freed.
            if (!appendIndexEntry(key, neo, true)) {
                // The written bytes are unreferenced; free their range again
                appendToFreeHole(shardId, offset, encrypted.length);
                return;
            }
            // The old entry's bytes are released only after the map points at the new ones.
            idx.put(key, neo);
            if (old != null) {
                live[shardId] -= old.size;
                releaseEntry(shardId, old);
            }
            live[shardId] += encrypted.length;

            // Compaction runs as a scheduled ShardRunner task, not inside put while the stripe
            // lock is held.
            if (shouldCompact(shardId)) {
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                TaskUtils.schedule2(new ShardRunner(shardId, 0, this));
            }
        } finally {
            keyLock.unlock();
        }
    }

    // Removes the queued entries of this shard from the index and the queue
    public final void flushPendingRewrites(int shardId) {
        // Removes only this shard's queued entries. Entries of other shards stay queued for their
        // own shard's put.
        AtomicReference<PendingRewrite[]> ref = pendingRewrites;
        PendingRewrite[] snapshot = ref.get();
        ArrayList<PendingRewrite> flushed = null;
        for (PendingRewrite pw : snapshot) {
            if (pw.entry.shardId != shardId) continue;
            if (flushed == null) flushed = new ArrayList<>();
            flushed.add(pw);
            IndexEntry old = pw.entry;
            String k = pw.key;
            ConcurrentHashMap<String, IndexEntry> idx = this.index;
            // Removal is skipped when the key now maps to another entry object, so a value stored
            // after the entry was queued is kept.
            if (idx.get(k) == old) {
                appendIndexRemove(k);
                idx.remove(k);
                shardLiveBytes[shardId] -= old.size;
            }
        }
        if (flushed == null) return;
        // Retries until the queue is replaced by a copy without the flushed items. Items added by
        // queueRewrite meanwhile are carried over, because each retry rebuilds from the latest
        // array.
        for (;;) {
            snapshot = ref.get();
            ArrayList<PendingRewrite> rest = new ArrayList<>();
            for (PendingRewrite pw : snapshot) {
                if (!flushed.contains(pw)) rest.add(pw);
            }
            PendingRewrite[] next = rest.isEmpty() ? EMPTY : rest.toArray(new PendingRewrite[0]);
            do {
                // The inner loop retries the swap while the queue is unchanged. Once another
                // thread has replaced it, the outer loop rebuilds from the new array.
                if (ref.compareAndSet(snapshot, next)) return;
            } while (ref.get() == snapshot);
        }
    }

    /**
     * Read-only caches never compact. Otherwise the shard's last compaction must be at least
     * minCompactIntervalSec old and its file at least minCompactSize bytes.
     */
    public final boolean shouldCompact(int shardId) {
        if (readOnly) return false;
        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
        int now = (int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000);
        int diskSize = shardSizes[shardId];
        int liveSize = shardLiveBytes[shardId];
        int age = now - shardTimes[shardId];
        if (age < minCompactIntervalSec) return false;
        if (diskSize < minCompactSize) return false;
        // Waste is the share of the file no longer referenced. With 200,000 bytes on disk and
        // 30,000 live, waste is 0.85, which passes the 0.8 threshold.
        float waste = 1.0F - (float) liveSize / diskSize;
        int ageDays = age / 86400;
        // After three days the bar drops to 0.3, so the same shard with 120,000 live bytes (waste
        // 0.4) is compacted only then.
        float threshold = ageDays >= 3 ? lowWaterRatio : highWaterRatio;
        return waste >= threshold;
    }

    // Queues an unreadable entry for removal (at most 256 queued) and schedules the flush
    public final void queueRewrite(String key, IndexEntry entry) {
        outer:
        for (;;) {
            AtomicReference<PendingRewrite[]> ref = pendingRewrites;
            PendingRewrite[] current = ref.get();
            // The queue is capped at 256; further unreadable entries are not queued, but the flush
            // is still scheduled below.
            if (current.length >= 256) break;
            // Duplicates are detected by entry identity, so the same stale entry is queued once
            // even if several reads fail on it.
            if (containsEntry(current, entry)) break;

            PendingRewrite pr = new PendingRewrite(key, entry);
            PendingRewrite[] next = Arrays.copyOf(current, current.length + 1);
            next[current.length] = pr;
            do {
                if (ref.compareAndSet(current, next)) break outer;
            } while (ref.get() == current);
        }
        // Only a caller that finds the flag false schedules the OrientationFactory task 300 ms
        // later. If scheduling throws, the flag is cleared so a later call can try again.
        if (rewriteScheduled.compareAndSet(false, true)) {
            try {
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                long delayMs = Integer.valueOf(300).longValue();
                TaskUtils.scheduleDelayed(delayMs, new OrientationFactory(7, this));
            } catch (Exception e) {
                rewriteScheduled.set(false);
            }
        }
    }

    /**
     * Compares by reference, matching how flushPendingRewrites and readEntry compare entries.
     */
    public static boolean containsEntry(PendingRewrite[] arr, IndexEntry entry) {
        for (PendingRewrite pr : arr) if (pr.entry == entry) return true;
        return false;
    }

    /**
     * Same rule as readEntry: an entry is usable in the current version or the one before it
     * (modulo 128).
     */
    public final boolean isEntryValid(IndexEntry entry) {
        int currentVer = shardVersions[entry.shardId] & 0x7F;
        int entryVer = entry.shardVersion & 0x7F;
        if (entryVer == currentVer) return true;
        // The previous shard version is accepted too
        int prevVer = (currentVer + VERSIONS_PER_SHARD - 1) % VERSIONS_PER_SHARD;
        return entryVer == prevVer;
    }

    /**
     * Writes data at the given offset in the current version's file without changing its length
     * when the range lies inside it. put calls it only with ranges from takeFreeRange.
     */
    public final void overwriteAt(int shardId, byte[] data, int offset) {
        String fileName = String.format(Locale.US, "%03d.%d", shardId, (int) shardVersions[shardId] & 0x7F);
        File f = new File(dir, fileName);
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.seek(offset);
            raf.write(data);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked IOException leave methods that do not declare it. The
        // declared RuntimeException return is only there so callers can write throw.
        throw (T) thrown;
    }

    /**
     * One queued removal: the key plus the exact entry object that failed to read, compared by
     * reference when flushing.
     */
    public static final class PendingRewrite {
        public final String key;
        public final IndexEntry entry;
        public PendingRewrite(String key, IndexEntry entry) {
            this.key = key;
            this.entry = entry;
        }
    }
}
