/*
 * Collects catalogue records into per-group in-memory buffers and turns them into stored blocks.
 * readValue registers groups, and writeValue and removeValue each serialize one record into a
 * group's buffer. A group is flushed as its own block once it reaches 500 pending records. When
 * the total buffered bytes pass spillThreshold, the largest buffers are appended to a temporary
 * spill file instead, and flushGroup later stitches the spilled chunks and the remaining buffer
 * back together behind a header. build must come last: it flushes every group, encodes the group
 * list and the packed table, stores both, saves the side index file, decodes the result into a
 * CacheIndex and closes the writer.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

// Buffers catalogue groups in memory, moves the largest buffers to a temporary spill file
// when memory runs short, and writes each group out as blocks.
public final class CatalogueWriter implements ValueStore {
    public final String cacheKey;
    public final int generation;
    public final int kind;
    public final LinkedHashMap<String, Group> groups = new LinkedHashMap<>();
    /**
     * Scratch StringBuilder shared by every writeVodItem call and by the EntryListWriter in
     * encodeIndex.
     */
    public final StringBuilder buffer = new StringBuilder();
    /**
     * Scratch array refilled by fillHashes for each written item; the Counter passed alongside
     * reports how many slots were filled, and addEntry receives both.
     */
    public final int[] counts = new int[11];
    /**
     * Single-slot out parameter: storeBlock sets wroteFlag[0], and flushGroup reads it to count
     * the block as written or kept.
     */
    public final boolean[] wroteFlag = new boolean[1];
    /**
     * Keys handed out by readValue when no parent group is found; names inside a known parent are
     * tracked in that parent's usedKeys instead.
     */
    public final HashSet<String> ungroupedKeys = new HashSet<>();
    public final int cutoffTime;
    public final long spillThreshold;
    /**
     * itemCount counts writeValue records, linksWritten counts removeValue records, and
     * uniqueCounter gives each group registered by readValue a distinct flags value.
     */
    public int itemCount;
    public boolean hasLargeItem;
    public int linksWritten;
    public int uniqueCounter;
    public boolean closed;
    /**
     * Set to null by build and close; writeValue then logs and drops the item.
     */
    public CacheKeyBuilder.KeySet keySet = new CacheKeyBuilder.KeySet();
    public PackedTable.Builder builder;
    public SectionedIndexFile.IndexWriter indexWriter;
    public Map<String, String> meta = EmptyAttributes.INSTANCE;
    public int pagesWritten;
    public int pagesKept;
    public long kbWritten;
    public long spilledBytes;
    /**
     * Sum of the sizes of all in-memory group buffers; it grows with each record and shrinks when
     * a group is flushed or spilled.
     */
    public long bytesBuffered;
    public SpillFile spill;
    /**
     * Map from section type to size for the saved index file, filled only when addIndexEntries
     * saves the file and reopens it.
     */
    public Map<Integer, Long> offsets;

    public CatalogueWriter(String cacheKey, int generation, int kind) {
        CacheRegistry.INSTANCE.getClass();
        this.cacheKey = cacheKey;
        this.generation = generation;
        this.kind = kind;
        // Only kind 2 passes the ownMark function to the table builder; every other kind passes
        // null.
        this.builder = new PackedTable.Builder(kind == 2 ? DlnaProvider.helper::ownMark : null, 2);
        // Epoch seconds minus 1209600 seconds; writeValue compares each item's info.seasonCount
        // against this value.
        this.cutoffTime = (int) ((System.currentTimeMillis() / 1000) - 1209600L);
        // One sixteenth of the maximum heap, bounded by 4194304 and 33554432 bytes. For example, a
        // 256 MiB heap gives 16777216, while a 32 MiB heap gives 2097152, which is raised to
        // 4194304.
        this.spillThreshold = MathUtils.clamp(Runtime.getRuntime().maxMemory() / 16, 4194304L, 33554432L);
        SectionedIndexFile.IndexWriter writer = null;
        // Without a cache directory no index writer is created, so writeValue and addIndexEntries
        // skip all index work.
        File cacheDir = CacheRegistry.cacheDir;
        if (cacheDir != null) {
            // 64-bit FNV-1a hash of the cache key
            long hash = -3750763034362895579L;
            for (int n = 0; n < cacheKey.length(); n++) {
                hash = (hash ^ cacheKey.charAt(n)) * 1099511628211L;
            }
            // Masking off the sign bit keeps the base-36 name free of a minus sign.
            writer = new SectionedIndexFile.IndexWriter(cacheDir, Long.toString(hash & Long.MAX_VALUE, 36));
        }
        this.indexWriter = writer;
    }

    @Override
    public final void writeValue(VodItem vodItem, String groupKey) {
        try {
            Group group = this.groups.get(groupKey);
            if (group == null) {
                // Groups must be registered through readValue before items can be written to them.
                Preconditions4.fail(MultiAdapter.concat("no group ", groupKey));
                return;
            }
            CacheKeyBuilder.KeySet keys = this.keySet;
            if (keys == null) {
                Diagnostics.log(PaddingUtils.withSuffix(this.cacheKey, ": written already"));
                return;
            }
            Holder keyHolder = new Holder();
            keyHolder.value = CacheKeyBuilder.keyOf(vodItem);
            String initialKey = (String) keyHolder.value;
            long keyHash = -3750763034362895579L;
            for (int n = 0; n < initialKey.length(); n++) {
                keyHash = (initialKey.charAt(n) ^ keyHash) * 1099511628211L;
            }
            // Uniqueness is checked on the 64-bit hash of the key rather than on the string,
            // across all groups of this writer. For example, if "abc" and "abc#2" are both taken
            // but "abc#3" is free, the loop stops at count 3.
            if (!keys.tryAdd(keyHash)) {
                // Taken already: append the first free "#n" suffix
                int count = 2;
                while (true) {
                    String candidate = ((String) keyHolder.value) + "#" + count;
                    long candidateHash = -3750763034362895579L;
                    for (int n = 0; n < candidate.length(); n++) {
                        candidateHash = (candidateHash ^ candidate.charAt(n)) * 1099511628211L;
                    }
                    if (keys.tryAdd(candidateHash)) {
                        break;
                    }
                    count += 1;
                }
                String suffixedKey = ((String) keyHolder.value) + "#" + count;
                keyHolder.value = suffixedKey;
                // keyHash is recomputed for the suffixed key so the builder receives the hash that
                // was actually reserved.
                keyHash = -3750763034362895579L;
                for (int n = 0; n < suffixedKey.length(); n++) {
                    keyHash = (keyHash ^ suffixedKey.charAt(n)) * 1099511628211L;
                }
            }
            vodItem.key = (String) keyHolder.value;
            vodItem.index = this.generation;
            vodItem.position = this.kind;
            // flags takes the group's running sequence, so records in a group are numbered 0, 1, 2
            // and so on in write order, with removeValue records included.
            vodItem.flags = group.sequence;
            // Any item whose adult is not exactly TRUE marks its group as not cacheable, and
            // encodeIndex later acts on that flag.
            if (!Objects2.equal(vodItem.adult, Boolean.TRUE)) {
                group.cacheable = false;
            }
            // Once any item's seasonCount exceeds cutoffTime this stays true; the flag is passed
            // to EntryListWriter.
            if (!this.hasLargeItem && vodItem.info.seasonCount > this.cutoffTime) {
                this.hasLargeItem = true;
            }
            this.builder.add(group.index, group.sequence, vodItem, keyHash);
            SectionedIndexFile.IndexWriter writer = this.indexWriter;
            if (writer != null) {
                Counter counter = new Counter();
                ((IndexedMaskTable.Hashing) null).fillHashes(this.counts, counter, vodItem.info.getActors(), 8, false);
                ((IndexedMaskTable.Hashing) null).fillHashes(this.counts, counter, vodItem.info.getDirectors(), 3, true);
                int hashCount = counter.value;
                ProgramEntry info = vodItem.info;
                String posterUrl = info.posterUrl;
                int minutes;
                // Minutes are taken from the duration only for Show items. For other items the
                // children are tallied by kind instead, so a single entry never carries both.
                if (vodItem.kind == ContentGroup.Show) {
                    minutes = (int) (info.getDurationMillis() / 60000);
                } else {
                    minutes = 0;
                }
                int runtime = info.runtime;
                int showChildren = 0;
                int otherChildren = 0;
                if (vodItem.kind != ContentGroup.Show) {
                    for (VodItem child : vodItem.children) {
                        if (child.kind == ContentGroup.Show) {
                            showChildren++;
                        } else {
                            otherChildren++;
                        }
                    }
                }
                writer.addEntry(posterUrl, minutes, runtime, otherChildren, showChildren, this.counts, hashCount);
            }
            // The mask comes from comparing the item with the group's own item; it is written
            // ahead of the item and also passed to writeVodItem.
            int computeFlags = Closeables.diffMask(vodItem, group.item);
            ByteArrayPacker packer = StreamFactory.create();
            byte[] bytes;
            try {
                ProtoWriter protoWriter = new ProtoWriter(packer);
                protoWriter.writeString((String) keyHolder.value);
                protoWriter.writeInt(computeFlags);
                Closeables.writeVodItem(protoWriter, vodItem, this.buffer, computeFlags);
                UnitObject unitObject = UnitObject.instance;
                bytes = packer.toByteArray2();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeWithSuppressed(packer, e);
                }
            }
            packer.close();
            GroupBuffer groupBuffer = group.buffer;
            if (groupBuffer == null) {
                groupBuffer = new GroupBuffer();
                group.buffer = groupBuffer;
            }
            groupBuffer.write(bytes);
            this.bytesBuffered += (long) bytes.length;
            group.pendingCount++;
            group.sequence++;
            this.itemCount++;
            // A group that reaches 500 pending records is flushed into a block at once. Otherwise,
            // crossing spillThreshold moves the largest buffers to disk.
            if (group.pendingCount >= 500) {
                flushGroup(group);
            } else if (this.bytesBuffered > this.spillThreshold) {
                spillToDisk();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String readValue(VodItem vodItem, String groupKey) {
        Group group = groupKey != null ? this.groups.get(groupKey) : null;
        HashSet<String> usedKeys = group != null ? group.usedKeys : null;
        // usedKeys is created lazily for each parent; with no parent key, or with an unknown one,
        // the writer-wide ungroupedKeys set is used.
        if (usedKeys == null) {
            if (group != null) {
                HashSet<String> newKeys = new HashSet<>();
                group.usedKeys = newKeys;
                usedKeys = newKeys;
            } else {
                usedKeys = this.ungroupedKeys;
            }
        }
        String key = vodItem.key;
        if (key == null) {
            String path = Texts.join(groupKey == null ? "" : groupKey, "/", vodItem.info.title);
            long hash = -3750763034362895579L;
            for (int n = 0; n < path.length(); n++) {
                hash = (hash ^ path.charAt(n)) * 1099511628211L;
            }
            key = "g".concat(Long.toString(Long.MAX_VALUE & hash, 36));
        }
        if (!usedKeys.add(key)) {
            int suffix;
            // For example, if "x" and "x#2" are already in use, the loop stops at suffix 3 and
            // concatWithNumber builds the suffixed key.
            for (suffix = 2; !usedKeys.add(key + "#" + suffix); suffix++) {
            }
            key = MultiAdapter.concatWithNumber(suffix, key, "#");
        }
        vodItem.index = this.generation;
        vodItem.position = this.kind;
        // uniqueCounter increases across all groups, so each registered item gets a distinct flags
        // value.
        vodItem.flags = this.uniqueCounter++;
        if (group != null) {
            // childCount lets encodeIndex treat a parent that has sub-groups but no records as
            // having content.
            group.childCount++;
        }
        int size = this.groups.size();
        LinkedHashMap<String, Group> linkedHashMap = this.groups;
        // The new group's index is its insertion position, and encodeIndex walks groups in this
        // insertion order.
        linkedHashMap.put(key, new Group(size, key, groupKey, vodItem));
        return key;
    }

    @Override
    public final void removeValue(VodItem vodItem, String groupKey) {
        try {
            Group group = this.groups.get(groupKey);
            if (group == null) {
                Preconditions4.fail(MultiAdapter.concat("no group ", groupKey));
                return;
            }
            if (!Objects2.equal(vodItem.adult, Boolean.TRUE)) {
                group.cacheable = false;
            }
            ByteArrayPacker packer = StreamFactory.create();
            byte[] bytes;
            try {
                String keyOf = CacheKeyBuilder.keyOf(vodItem);
                // An empty key is written through writeEmpty; any other key is written as a UTF-8
                // byte length followed by the bytes.
                if (keyOf.length() == 0) {
                    packer.writeEmpty();
                } else {
                    byte[] keyBytes = keyOf.getBytes(KotlinCharsets.UTF_8);
                    packer.writeLength(keyBytes.length);
                    packer.writeBytes(keyBytes);
                }
                packer.writeInt(-1);
                UnitObject unitObject = UnitObject.instance;
                bytes = packer.toByteArray2();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeWithSuppressed(packer, e);
                }
            }
            packer.close();
            GroupBuffer groupBuffer = group.buffer;
            if (groupBuffer == null) {
                groupBuffer = new GroupBuffer();
                group.buffer = groupBuffer;
            }
            groupBuffer.write(bytes);
            this.bytesBuffered += (long) bytes.length;
            // sequence advances here too, so these records take positions in the group's numbering
            // just as items do.
            group.pendingCount++;
            group.sequence++;
            this.linksWritten++;
            if (group.pendingCount >= 500) {
                flushGroup(group);
            } else if (this.bytesBuffered > this.spillThreshold) {
                spillToDisk();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Turns a group's pending records into one stored block and resets the group's buffering
     * state. A group with no pending records is left untouched, so repeated calls do nothing
     * extra.
     */
    public final void flushGroup(Group group) throws IOException {
        if (group.pendingCount != 0) {
            ByteArrayPacker packer = StreamFactory.create();
            byte[] header;
            try {
                // The header holds two marker bytes and the record count, telling a reader how
                // many records follow.
                packer.writeByte((byte) 2);
                packer.writeByte((byte) 7);
                packer.writeInt(group.pendingCount);
                UnitObject unitObject = UnitObject.instance;
                header = packer.toByteArray2();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeWithSuppressed(packer, e);
                }
            }
            packer.close();
            GroupBuffer groupBuffer = group.buffer;
            int bufferedSize = groupBuffer != null ? groupBuffer.size() : 0;
            // Block layout: header, chunks spilled earlier, then what is still in memory
            int total = header.length + group.spilledSize + bufferedSize;
            // For example, with a 6-byte header, two spilled chunks totalling 3000 bytes and 1000
            // buffered bytes, the block is 4006 bytes.
            byte[] block = new byte[total];
            System.arraycopy(header, 0, block, 0, header.length);
            int position = header.length;
            long[] chunkOffsets = group.offsets;
            if (chunkOffsets != null) {
                SpillFile spillFile = this.spill;
                int chunks = group.spilledChunks;
                // The spill stream is buffered, so it must be flushed before reading back;
                // otherwise the tail of a chunk could still sit in memory.
                spillFile.out.flush();
                RandomAccessFile randomAccessFile = spillFile.raf;
                // The read handle is opened once and reused by later flushes until close or build
                // shuts it.
                if (randomAccessFile == null) {
                    randomAccessFile = new RandomAccessFile(spillFile.file, "r");
                    spillFile.raf = randomAccessFile;
                }
                // Chunks are read in the order they were spilled, which is the order their records
                // were written, so record order is kept ahead of the still-buffered tail.
                for (int chunk = 0; chunk < chunks; chunk++) {
                    int slot = chunk * 2;
                    int length = (int) chunkOffsets[slot + 1];
                    randomAccessFile.seek(chunkOffsets[slot]);
                    randomAccessFile.readFully(block, position, length);
                    position += length;
                }
            }
            if (group.buffer != null) {
                group.buffer.copyTo(position, block);
            }
            // storeBlock returns the block id kept in blockIds and reports through wroteFlag[0].
            // True counts toward pagesWritten and kbWritten; false counts toward pagesKept.
            group.blockIds.add(Long.valueOf(CacheRegistry.storeBlock(this.cacheKey, block, this.wroteFlag)));
            if (this.wroteFlag[0]) {
                this.pagesWritten++;
                // This adds bytes, not kilobytes; build divides by 1024 when it reports the value.
                this.kbWritten += (long) total;
            } else {
                this.pagesKept++;
            }
            // Only the in-memory part is removed from bytesBuffered, because spilled bytes were
            // subtracted when they were spilled.
            this.bytesBuffered -= (long) bufferedSize;
            group.buffer = null;
            group.pendingCount = 0;
            group.offsets = null;
            group.spilledChunks = 0;
            group.spilledSize = 0;
        }
    }

    /**
     * Frees memory by appending the largest group buffers to a temporary spill file and recording
     * where each chunk landed, leaving those groups without an in-memory buffer.
     */
    public final void spillToDisk() throws IOException {
        SpillFile spillFile = this.spill;
        // The spill file is created on first need and named from the key hash plus
        // System.nanoTime. With no base directory, or if creation fails, nothing is spilled and
        // the buffers stay in memory.
        if (spillFile == null) {
            CacheRegistry.INSTANCE.getClass();
            File dir = CacheRegistry.baseDir;
            if (dir != null) {
                String key = this.cacheKey;
                try {
                    dir.mkdirs();
                    long hash = -3750763034362895579L;
                    for (int n = 0; n < key.length(); n++) {
                        hash = (hash ^ key.charAt(n)) * 1099511628211L;
                    }
                    spillFile = new SpillFile(new File(dir, Long.toString(hash & Long.MAX_VALUE, 36) + "-" + System.nanoTime() + ".spill"));
                } catch (Exception unused) {
                    spillFile = null;
                }
                if (spillFile != null) {
                    this.spill = spillFile;
                }
            }
            if (spillFile == null) {
                return;
            }
        }
        ArrayList<Group> pending = new ArrayList<>();
        for (Group group : this.groups.values()) {
            GroupBuffer groupBuffer = group.buffer;
            if ((groupBuffer != null ? groupBuffer.size() : 0) > 0) {
                pending.add(group);
            }
        }
        // Largest buffers go to disk first, until half the threshold is reached
        for (Object item : kotlin.collections.CollectionsKt.sortedWith(pending, new SizeComparator<>())) {
            Group group = (Group) item;
            // For example, with a 16777216-byte threshold, spilling stops as soon as bytesBuffered
            // falls to 8388608 or below, even if smaller buffers remain.
            if (this.bytesBuffered > this.spillThreshold / 2) {
                GroupBuffer groupBuffer = group.buffer;
                if (groupBuffer != null) {
                    int size = groupBuffer.size();
                    // The chunk start is the running byte count of the stream, since
                    // BufferedOutputStream does not expose a position.
                    long start = spillFile.written;
                    groupBuffer.writeTo(spillFile.out);
                    spillFile.written += (long) groupBuffer.size();
                    long[] chunkOffsets = group.offsets;
                    // The offset-length pair array starts at four slots and, when full, grows to
                    // spilledChunks*4+2. For example, with two chunks already stored, a length-4
                    // array becomes length 10.
                    if (chunkOffsets == null || chunkOffsets.length < (group.spilledChunks * 2) + 2) {
                        if (chunkOffsets == null) {
                            chunkOffsets = new long[0];
                        }
                        chunkOffsets = Arrays.copyOf(chunkOffsets, Math.max(4, (group.spilledChunks * 4) + 2));
                        group.offsets = chunkOffsets;
                    }
                    int slot = group.spilledChunks * 2;
                    chunkOffsets[slot] = start;
                    chunkOffsets[slot + 1] = (long) size;
                    group.spilledChunks++;
                    group.spilledSize += size;
                    group.buffer = null;
                    this.bytesBuffered -= (long) size;
                    this.spilledBytes += (long) size;
                } else {
                    continue;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Saves the index writer's entries as a .vsc file next to the cache, at most once per writer:
     * the field is cleared on entry, so any later call returns at once. The cached file entry for
     * this key is cleared whatever the outcome.
     */
    public final void addIndexEntries(int rowCount, long blockId) {
        SectionedIndexFile.IndexWriter writer = this.indexWriter;
        if (writer == null) {
            return;
        }
        this.indexWriter = null;
        CacheRegistry.INSTANCE.getClass();
        File dir = CacheRegistry.cacheDir;
        if (dir == null) {
            writer.reset();
            return;
        }
        System.nanoTime();
        String key = this.cacheKey;
        long hash = -3750763034362895579L;
        for (int n = 0; n < key.length(); n++) {
            hash = (hash ^ key.charAt(n)) * 1099511628211L;
        }
        String fileName = Long.toString(hash & Long.MAX_VALUE, 36).concat(".vsc");
        File file = new File(dir, fileName);
        try {
            // Entries must match the table row for row; a count mismatch or an empty table
            // discards them and deletes any existing file.
            if (writer.recordCount != rowCount || rowCount == 0) {
                writer.reset();
                file.delete();
                return;
            }
            // If a file that opens for this block and row count already exists, the new entries
            // are dropped and that file is kept.
            if (((SectionedIndexFile.IndexLoader) null).open(file, blockId, rowCount, false) != null) {
                writer.reset();
            } else if (!writer.save(file, blockId)) {
                file.delete();
            } else {
                System.nanoTime();
                SectionedIndexFile entry = ((SectionedIndexFile.IndexLoader) null).open(file, blockId, rowCount, false);
                Map map;
                if (entry != null) {
                    ArrayList sections = entry.sections;
                    int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(sections, 10));
                    map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    int count = sections.size();
                    for (int n = 0; n < count; n++) {
                        SectionedIndexFile.Section section = (SectionedIndexFile.Section) sections.get(n);
                        map.put(section.type, section.size);
                    }
                } else {
                    map = EmptyAttributes.INSTANCE;
                }
                this.offsets = map;
                if (entry != null) {
                    kotlin.collections.CollectionsKt.joinToString(entry.sections, ", ", "", "", -1, "...", new SectionFormatter(24));
                    int length = entry.prefixes.length;
                }
            }
        } finally {
            CacheRegistry.INSTANCE.getClass();
            CacheRegistry.fileCache.put(this.cacheKey, null);
        }
    }

    /**
     * Releases resources once; later calls do nothing. It closes and deletes the spill file,
     * resets the index writer and drops the group state. It then decrements this key's count in
     * CacheRegistry.pendingKeys under that map's lock, removing the entry at zero; a missing entry
     * counts as 1 and is removed.
     */
    public final void close() {
        if (!this.closed) {
            this.closed = true;
            SpillFile spillFile = this.spill;
            if (spillFile != null) {
                try {
                    spillFile.out.close();
                    RandomAccessFile randomAccessFile = spillFile.raf;
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                } catch (Exception unused) {
                }
                // Close failures are ignored so that the spill file is still deleted.
                spillFile.file.delete();
            }
            this.spill = null;
            SectionedIndexFile.IndexWriter writer = this.indexWriter;
            if (writer != null) {
                writer.reset();
            }
            this.indexWriter = null;
            this.groups.clear();
            this.keySet = null;
            this.builder = null;
            CacheRegistry resourceCache = CacheRegistry.INSTANCE;
            String key = this.cacheKey;
            resourceCache.getClass();
            synchronized (CacheRegistry.pendingKeys) {
                Map<String, Integer> map = CacheRegistry.pendingKeys;
                Integer num = map.get(key);
                int remaining = (num != null ? num.intValue() : 1) - 1;
                if (remaining > 0) {
                    map.put(key, Integer.valueOf(remaining));
                    UnitObject unitObject = UnitObject.instance;
                } else {
                    map.remove(key);
                }
            }
        }
    }

    /**
     * Finishes the writer and returns the CacheIndex decoded from what it wrote. The writer is
     * closed whether or not this succeeds, so it cannot be reused afterwards.
     */
    public final CacheIndex build(long stamp) throws IOException {
        try {
            try {
                // Every group must be flushed before the spill file is deleted, because flushGroup
                // reads spilled chunks back from that file.
                for (Group group : this.groups.values()) {
                    flushGroup(group);
                }
                SpillFile spillFile = this.spill;
                if (spillFile != null) {
                    try {
                        spillFile.out.close();
                        RandomAccessFile randomAccessFile = spillFile.raf;
                        if (randomAccessFile != null) {
                            randomAccessFile.close();
                        }
                    } catch (Exception unused) {
                    }
                    spillFile.file.delete();
                }
                this.spill = null;
                this.groups.size();
                SerializablePair[] stats = new SerializablePair[7];
                stats[0] = new SerializablePair<>("items", String.valueOf(this.itemCount));
                stats[1] = new SerializablePair<>("links", String.valueOf(this.linksWritten));
                stats[2] = new SerializablePair<>("groups", String.valueOf(this.groups.size()));
                stats[3] = new SerializablePair<>("pages_written", String.valueOf(this.pagesWritten));
                stats[4] = new SerializablePair<>("pages_kept", String.valueOf(this.pagesKept));
                stats[5] = new SerializablePair<>("kb_written", String.valueOf(this.kbWritten / 1024L));
                stats[6] = new SerializablePair<>("kb_spilled", String.valueOf(this.spilledBytes / 1024L));
                // The counters are fixed into meta at this point, before the index and table are
                // built; the kb values are whole KiB, rounded down.
                this.meta = PairMaps.mapOf(stats);
                // encodeIndex reads the groups, so it must run before they are cleared.
                byte[] indexBytes = encodeIndex();
                this.groups.clear();
                this.keySet = null;
                PackedTable table = this.builder.build();
                this.builder = null;
                TableEncoder tableEncoder = new TableEncoder(13, table);
                ByteArrayPacker packer = StreamFactory.create();
                byte[] tableBytes;
                try {
                    tableEncoder.invoke(new ProtoWriter(packer));
                    tableBytes = packer.toByteArray2();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Closeables.closeWithSuppressed(packer, e);
                    }
                }
                packer.close();
                long indexBlock = CacheRegistry.storeBlock(this.cacheKey, indexBytes, null);
                long tableBlock = CacheRegistry.storeBlock(this.cacheKey, tableBytes, null);
                // If a people path for this key is registered in PathRegistry.shared, it is
                // invalidated.
                String peoplePath = ("v2/" + this.cacheKey + "/f/").concat("people");
                if (PathRegistry.shared.contains(peoplePath)) {
                    CacheInvalidator.invalidate(peoplePath);
                }
                // This must run before the close in the finally block, which would otherwise reset
                // the index writer first.
                addIndexEntries(table.rowCount, indexBlock);
                PendingStack stack = new PendingStack<>(3);
                ArrayList itemsRead = new ArrayList<>();
                ArrayList groupsRead = new ArrayList<>();
                HashMap lookup = new HashMap<>();
                // The encoded index bytes are decoded straight back through CatalogueReader, which
                // both checks that they are readable and produces the returned index.
                CatalogueReader reader = new CatalogueReader(this.cacheKey, indexBlock, groupsRead, stack, itemsRead, lookup, lookup, table, this.cacheKey, indexBlock, itemsRead, groupsRead, stamp);
                CacheUnpacker unpacker = ByteCodec.instance.decode(indexBytes);
                Object result;
                try {
                    result = reader.invoke(new MessageUnpacker(unpacker));
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        Closeables.closeWithSuppressed(unpacker, e);
                    }
                }
                unpacker.close();
                CacheIndex index = (CacheIndex) result;
                if (index == null) {
                    throw new IllegalStateException("catalogue of " + this.cacheKey + " unreadable");
                }
                // Only a successfully decoded index is saved, together with the table's block id.
                CacheRegistry.saveEntry(index, tableBlock);
                return index;
            } finally {
                close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Settles the cacheable flags bottom-up across the group tree, then encodes every group with
     * EntryListWriter into one byte array.
     */
    public final byte[] encodeIndex() throws IOException {
        List<Group> groupList = kotlin.collections.CollectionsKt.toList(this.groups.values());
        // Walk backwards so a child group's result reaches its parent before the parent is visited
        ListIterator<Group> listIterator = groupList.listIterator(groupList.size());
        while (listIterator.hasPrevious()) {
            Group previous = listIterator.previous();
            VodItem vodItem = previous.item;
            boolean hasContent = false;
            // Example: parent A holds child group B, which has no records and no sub-groups and
            // whose item's adult is null. B is not promoted, so A is marked not cacheable, and A's
            // item is not set to TRUE when A is visited.
            if (previous.sequence > 0 || previous.childCount > 0) {
                hasContent = true;
            }
            // A group that has records or sub-groups, and whose items all had adult TRUE, gets its
            // own item marked TRUE as well.
            if (hasContent && previous.cacheable) {
                vodItem.adult = Boolean.TRUE;
            }
            if (!Objects2.equal(vodItem.adult, Boolean.TRUE) && previous.parentKey != null) {
                Group parent = this.groups.get(previous.parentKey);
                if (parent != null) {
                    parent.cacheable = false;
                }
            }
        }
        EntryListWriter encoder = new EntryListWriter(this.itemCount, this.hasLargeItem, groupList, this.buffer);
        ByteArrayPacker packer = StreamFactory.create();
        byte[] bytes;
        try {
            encoder.invoke(new ProtoWriter(packer));
            bytes = packer.toByteArray2();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeWithSuppressed(packer, e);
            }
        }
        packer.close();
        return bytes;
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked ones included, is rethrown
     * without being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Per-group state: the identity and parent link fixed at registration, the record numbering,
     * the in-memory and spilled parts of the current block, and the ids of blocks stored so far.
     */
    public static final class Group {
        public final int index;
        public final String key;
        public final String parentKey;
        public final VodItem item;
        public final ArrayList<Long> blockIds;
        /**
         * Cleared by any record or child group whose item's adult is not TRUE.
         */
        public boolean cacheable = true;
        /**
         * Counts every record ever written to the group; unlike pendingCount, it is not reset on
         * flush.
         */
        public int sequence;
        public GroupBuffer buffer;
        /**
         * Records in the current unflushed block, spilled ones included.
         */
        public int pendingCount;
        // Start offset and length pairs of the chunks already moved to the spill file
        public long[] offsets;
        public int spilledChunks;
        public int spilledSize;
        public HashSet<String> usedKeys;
        public int childCount;

        public Group(int index, String key, String parentKey, VodItem item) {
            this.index = index;
            this.key = key;
            this.parentKey = parentKey;
            this.item = item;
            this.blockIds = new ArrayList<>();
        }
    }

    public static final class GroupBuffer extends ByteArrayOutputStream {
        public GroupBuffer() {
            super(256);
        }

        /**
         * Copies only the count valid bytes of the internal array, so target must have that much
         * room starting at offset.
         */
        public final void copyTo(int offset, byte[] target) {
            System.arraycopy(this.buf, 0, target, offset, this.count);
        }
    }

    public static final class SpillFile {
        public final File file;
        public final BufferedOutputStream out;
        /**
         * Opened lazily by flushGroup for reading, and closed by close or build.
         */
        public RandomAccessFile raf;
        /**
         * Bytes handed to out so far, which is the file offset of the next chunk once out is
         * flushed.
         */
        public long written;

        public SpillFile(File file) throws FileNotFoundException {
            this.file = file;
            this.out = new BufferedOutputStream(new FileOutputStream(file), 65536);
        }
    }
}
