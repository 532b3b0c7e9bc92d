/*
 * Keeps a two-level cache of catalog page lists: entries in FileKeyValueStore under "v2/<key>/" (a
 * head record, content-addressed page blocks, data chunks and metas), plus in-memory maps. Those
 * maps hold the current CacheIndex per key, decoded child lists in an access-ordered LRU bounded
 * by an estimated byte budget, and opened sectioned index files. Page blocks are decoded by
 * PageDecoder; loadCached and resolvePages take lists from the LRU or from fetchPages, and
 * fetchPages resolves cross-references through pageMap and the LRU, recursing into other items'
 * pages. spool rewrites a CacheIndex into a ".vsc" index file, which getFileCache opens per
 * version. Store and file names come from a 64-bit FNV-1a hash of the key, masked non-negative and
 * printed in base 36. pendingKeys, spoolingKeys, lockObjects and lruCache are read and changed
 * under their own monitors, store writes per key under lockFor's monitor, and totalBytes changes
 * only while lruCache's monitor is held.
 */
package unnamed;


import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public final class CacheRegistry {
    public static volatile File baseDir;
    /**
     * Directory for .vsc index files and spool temporaries; while it is null, spool returns at
     * once, cacheFileFor returns null and removeStaleFiles skips its directory sweep.
     */
    public static volatile File cacheDir;
    /**
     * Sum of the estimated bytes of every CacheEntry in lruCache; each change happens while
     * lruCache's monitor is held, and trimToBudget evicts while it exceeds the budget.
     */
    public static long totalBytes;
    public static final CacheRegistry INSTANCE = new CacheRegistry();
    /**
     * The current CacheIndex per catalog key, set by saveEntry and cleared by removeAll;
     * fetchPages and loadCached consult it, and spool commits only while it still holds the
     * version being spooled.
     */
    public static final MultiValueMap<String, CacheIndex> pageMap = new MultiValueMap<>(3);
    /**
     * One monitor per key, created on demand by lockFor; this class never removes one.
     */
    public static final HashMap<String, Object> lockObjects = new HashMap<>();
    /**
     * Keys with pending work: while a key is present, spool skips it and pruneKey deletes nothing
     * for it. This class only reads it, always under its own monitor.
     */
    public static final HashMap<String, Integer> pendingKeys = new HashMap<>();
    /**
     * Per-key list of (meta name, offsets) pairs that findName builds from stored metas on first
     * use; removeAll clears the key.
     */
    public static final MultiValueMap<String, List<KotlinPair<String, long[]>>> listCache = new MultiValueMap<>(3);
    public static final HashMap<String, Integer> versionMap = new HashMap<>();
    public static final HashMap<String, Integer> sizeMap = new HashMap<>();
    /**
     * Decoded child lists keyed "<key>/<version>/<variant>" (loadCached) or
     * "x/<provider>/<folder>" (cacheExtra). Access order is on, so even get reorders entries;
     * every access here holds its monitor, and iteration yields the least recently used entry
     * first, which trimToBudget evicts from.
     */
    public static final LruMap lruCache = new LruMap(64, 0.75F, true);
    /**
     * Counts pages that fetchPages decoded while only chosen positions were wanted.
     */
    public static final AtomicInteger spoolCount = new AtomicInteger();
    /**
     * Opened index file per key, together with the version it was opened for; filled by
     * getFileCache.
     */
    public static final MultiValueMap<String, FileHolder> fileCache = new MultiValueMap<>(3);
    /**
     * Keys whose spool is running; the add in spool allows at most one spool per key at a time,
     * and removeStaleFiles deletes temporary files only while the set is empty.
     */
    public static final HashSet<String> spoolingKeys = new HashSet<>();

    /**
     * Decodes the items of one item's page list from its stored blocks. Positions are grouped 500
     * per page, so only pages holding a wanted position are read; a null wanted reads every page.
     * Mask bits drop arguments: 4 ignores wanted, 8 ignores missing, 0x10 ignores bytesRead, and
     * 24 drops both out-parameters. missing[0] is set when a block is absent, and bytesRead[0]
     * grows by each block's length. PageRefs collected by the decoder are filled from other cached
     * lists of the catalog, and the result has no nulls.
     */
    public static ArrayList fetchPages(CacheRegistry registry, PageMeta meta, VodItem parent, HashSet wanted,
            boolean[] missing, long[] bytesRead, int mask) {
        try {
            HashSet wantedPositions = (mask & 4) != 0 ? null : wanted;
            boolean[] missingFlag = (mask & 8) != 0 ? null : missing;
            long[] readCounter = (mask & 0x10) != 0 ? null : bytesRead;
            // Capacity guess: the wanted count, or pageCount capped at 2000.
            ArrayList list = new ArrayList<>(wantedPositions != null ? wantedPositions.size() : Math.min(meta.pageCount, 2000));
            ErrorHolder holder = new ErrorHolder<>();
            HashSet wantedPages;
            if (wantedPositions != null) {
                wantedPages = new HashSet<>();
                Iterator iterator = wantedPositions.iterator();
                while (iterator.hasNext()) {
                    // Position to page index: e.g. position 1234 lies on page 2, which covers
                    // positions 1000 to 1499.
                    wantedPages.add(((Number) iterator.next()).intValue() / 500);
                }
            } else {
                wantedPages = null;
            }
            long[] pageOffsets = meta.pageOffsets;
            int pageCount = pageOffsets.length;
            for (int page = 0; page < pageCount; page++) {
                long blockId = pageOffsets[page];
                RetryCounter pageBase = new RetryCounter();
                // First position on this page, handed to the decoder; page 2 starts at 1000.
                pageBase.element = page * 500;
                if (wantedPages == null || wantedPages.contains(page)) {
                    // The block key is v2/<meta.key>/b/<base-36 id>; a block missing from the
                    // store is skipped, not treated as fatal.
                    byte[] bytes = FileKeyValueStore.load(blockKey(blockId, meta.key));
                    if (bytes == null) {
                        if (missingFlag != null) {
                            missingFlag[0] = true;
                        }
                    } else {
                        if (wantedPositions != null) {
                            spoolCount.incrementAndGet();
                        }
                        if (readCounter != null) {
                            readCounter[0] += (long) bytes.length;
                        }
                        // The decoder adds items to list and collects PageRefs in holder; each
                        // ref's index names a slot that already exists in list, as list.set below
                        // requires.
                        PageDecoder decoder = new PageDecoder(pageBase, wantedPositions, holder, list, parent, meta, 1);
                        CacheUnpacker reader = ByteCodec.instance.read(bytes);
                        try {
                            // On a decode failure the reader is closed with the failure attached
                            // as suppressed and the failure is rethrown; otherwise the reader is
                            // closed normally.
                            decoder.invoke(new MessageUnpacker(reader));
                        } catch (Throwable t) {
                            Closeables.closeWithSuppressed(reader, t);
                            throw t;
                        }
                        reader.close();
                    }
                }
            }
            // PageRefs name items by key; they are resolved below through the catalog's
            // CacheIndex.
            ArrayList refs = (ArrayList) holder.value;
            if (refs != null) {
                CacheRegistry owner = INSTANCE;
                String key = meta.key;
                ArrayList keys = new ArrayList<>(CollectionUtils.sizeOrDefault(refs, 10));
                int refCount = refs.size();
                for (int i = 0; i < refCount; i++) {
                    keys.add(((PageRef) refs.get(i)).key);
                }
                // Without a current CacheIndex for this catalog, no ref can be resolved and every
                // ref slot becomes null.
                CacheIndex cached = pageMap.get(key);
                Map map;
                if (cached != null) {
                    IndexCache index = cached.index;
                    // Maps each wanted key's hash to the key itself, so later checks also compare
                    // the full string and a hash collision cannot give a wrong match.
                    HashMap byHash = new HashMap<>(keys.size() * 2);
                    int keyCount = keys.size();
                    for (int i = 0; i < keyCount; i++) {
                        String s = (String) keys.get(i);
                        // FNV-1a hash of the key
                        long hash = -3750763034362895579L;
                        int length = s.length();
                        for (int j = 0; j < length; j++) {
                            hash = (hash ^ s.charAt(j)) * 1099511628211L;
                        }
                        byHash.put(hash, s);
                    }
                    HashMap byGroup = new HashMap<>();
                    int size = index.size;
                    // Index entries whose key hash matches a wanted key are bucketed by item
                    // (group) as sets of positions within that item.
                    for (int i = 0; i < size; i++) {
                        if (byHash.containsKey(index.keys[i])) {
                            Integer group = index.groups[i];
                            Object positions = byGroup.get(group);
                            if (positions == null) {
                                positions = new HashSet<>();
                                byGroup.put(group, positions);
                            }
                            ((HashSet) positions).add(index.indices[i]);
                        }
                    }
                    HashMap found = new HashMap<>(keys.size() * 2);
                    for (Object o : byGroup.entrySet()) {
                        Map.Entry entry = (Map.Entry) o;
                        int group = ((Number) entry.getKey()).intValue();
                        HashSet positions = (HashSet) entry.getValue();
                        // Groups outside the item list, or whose item has no page source, are
                        // skipped; their refs stay unresolved.
                        VodItem item = CollectionUtils.getOrNull(group, cached.items);
                        if (item == null) {
                            continue;
                        }
                        PageMeta source = item.source;
                        if (source == null) {
                            continue;
                        }
                        CacheEntry cacheEntry;
                        // get reorders an access-ordered map, so even reads hold the lock.
                        synchronized (lruCache) {
                            cacheEntry = (CacheEntry) lruCache.get(source.key + "/" + source.version + "/" + source.variant);
                        }
                        ArrayList items;
                        if (cacheEntry == null) {
                            // The list is not in memory, so only the pages holding these positions
                            // are decoded, recursing with both out-parameters dropped (mask 24).
                            items = fetchPages(owner, source, item, positions, null, null, 24);
                        } else {
                            items = new ArrayList<>();
                            Iterator iterator = positions.iterator();
                            while (iterator.hasNext()) {
                                int position = ((Number) iterator.next()).intValue();
                                ChildList<VodItem> children = cacheEntry.items;
                                // Loaded lists start with the item's own children (see
                                // loadCached), so position p sits at children.count() + p; e.g. 3
                                // own children and position 5 give index 8.
                                int childIndex = item.children.count() + position;
                                Object child;
                                synchronized (children) {
                                    child = CollectionUtils.getOrNull(childIndex, children.asList());
                                }
                                VodItem childItem = (VodItem) child;
                                if (childItem != null) {
                                    items.add(childItem);
                                }
                            }
                            int matched;
                            // Counts how many picked children carry one of the wanted keys; the
                            // increment throws if the count would overflow int.
                            if (items.isEmpty()) {
                                matched = 0;
                            } else {
                                int itemCount = items.size();
                                matched = 0;
                                for (int i = 0; i < itemCount; i++) {
                                    String itemKey = ((VodItem) items.get(i)).key;
                                    if (itemKey != null) {
                                        int length = itemKey.length();
                                        long hash = -3750763034362895579L;
                                        for (int j = 0; j < length; j++) {
                                            hash = (hash ^ itemKey.charAt(j)) * 1099511628211L;
                                        }
                                        if (Objects2.equal(byHash.get(hash), itemKey) && ++matched < 0) {
                                            kotlin.collections.CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                            }
                            // If any position did not yield a matching child, the positional picks
                            // are discarded and the whole cached list is scanned by key instead.
                            if (matched != positions.size()) {
                                ChildList<VodItem> children = cacheEntry.items;
                                items = new ArrayList<>();
                                Iterator<VodItem> childIterator = children.iterator();
                                while (childIterator.hasNext()) {
                                    VodItem child = childIterator.next();
                                    String itemKey = child.key;
                                    if (itemKey != null) {
                                        int length = itemKey.length();
                                        long hash = -3750763034362895579L;
                                        for (int j = 0; j < length; j++) {
                                            hash = (hash ^ itemKey.charAt(j)) * 1099511628211L;
                                        }
                                        if (Objects2.equal(byHash.get(hash), itemKey)) {
                                            items.add(child);
                                        }
                                    }
                                }
                            }
                        }
                        // Only items whose key hashes to a wanted key and also equals it are kept,
                        // keyed by that string.
                        int itemCount = items.size();
                        for (int i = 0; i < itemCount; i++) {
                            VodItem candidate = (VodItem) items.get(i);
                            String itemKey = candidate.key;
                            if (itemKey == null) {
                                continue;
                            }
                            int length = itemKey.length();
                            long hash = -3750763034362895579L;
                            for (int j = 0; j < length; j++) {
                                hash = (itemKey.charAt(j) ^ hash) * 1099511628211L;
                            }
                            if (Objects2.equal(byHash.get(hash), itemKey)) {
                                found.put(itemKey, candidate);
                            }
                        }
                    }
                    map = found;
                } else {
                    map = EmptyMapHolder.INSTANCE.emptyMap;
                }
                // Each ref slot gets a copy of its match re-parented to parent; an unmatched ref
                // sets its slot to null, which the final filter drops.
                for (Object o : refs) {
                    PageRef ref = (PageRef) o;
                    int slot = ref.index;
                    VodItem match = (VodItem) map.get(ref.key);
                    VodItem copy;
                    if (match != null) {
                        copy = match.copy(parent);
                        // The position is one past the group plus the list offset: e.g. ref.group
                        // 4 with meta.offset 100 gives 105.
                        copy.position = ref.group + meta.offset + 1;
                        copy.adult = match.adult;
                        copy.sortKey = match.sortKey;
                        copy.depth = match.depth;
                    } else {
                        copy = null;
                    }
                    list.set(slot, copy);
                }
            }
            // Unresolved slots are dropped, so the result can be shorter than the list the decoder
            // built.
            return new ArrayList<>(CollectionUtils.withoutNulls(list));
        } catch (Throwable t) {
            // Any throwable, checked ones included, leaves unchanged through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /**
     * Writes the CacheIndex as a sectioned index file for its key. Entries are decoded item by
     * item into a temporary file, read back in index order and added to the writer, and the result
     * is saved as <hash>.vsc only if the index is still current. callback is polled before each
     * item with entries and between phases, and a false answer abandons the spool. Failures are
     * swallowed; the temporary file is always deleted and the key released.
     */
    public static void spool(CacheIndex index, Action callback) {
        try {
            File dir = cacheDir;
            if (dir == null) {
                return;
            }
            String key = index.key;
            // Nothing to do when an index file for this version is already open.
            if (getFileCache(index) != null) {
                return;
            }
            boolean pending;
            synchronized (pendingKeys) {
                pending = pendingKeys.containsKey(key);
            }
            if (pending) {
                return;
            }
            // Claiming the key in spoolingKeys stops a second spool of the same key; the finally
            // block below releases it on every exit path.
            synchronized (spoolingKeys) {
                if (!spoolingKeys.add(key)) {
                    return;
                }
            }
            System.currentTimeMillis();
            int length = key.length();
            long hash = -3750763034362895579L;
            for (int i = 0; i < length; i++) {
                hash = (hash ^ key.charAt(i)) * 1099511628211L;
            }
            // Clearing the sign bit keeps the base-36 name free of a minus sign; the same base
            // name is used for the final .vsc file.
            String baseName = Long.toString(hash & 0x7fffffffffffffffL, 36);
            // The nanoTime part gives each spool run its own temporary name.
            String spoolName = baseName + ".spool." + System.nanoTime() + ".sctmp";
            File file = new File(dir, spoolName);
            SectionedIndexFile.IndexWriter indexWriter = new SectionedIndexFile.IndexWriter(dir, baseName);
            try {
                dir.mkdirs();
                IndexCache indexCache = index.index;
                int size = indexCache.size;
                // offsets[i] is where entry i's record starts in the temporary file; -1 means no
                // record was written, and it becomes an empty entry.
                int[] offsets = new int[size];
                for (int i = 0; i < size; i++) {
                    offsets[i] = -1;
                }
                int itemCount = index.items.size();
                // Counting sort of entries by group. Example: groups [1,0,1] with two items count
                // into starts [0,1,2], prefix sums make [0,1,3], and order becomes [1,0,2], so
                // item 0 owns order[0..1) and item 1 owns order[1..3). Entries whose group is out
                // of range are left out.
                int[] starts = new int[itemCount + 1];
                for (int i = 0; i < size; i++) {
                    int group = indexCache.groups[i];
                    if (group >= 0 && group < index.items.size()) {
                        starts[group + 1]++;
                    }
                }
                int groupCount = index.items.size();
                for (int i = 1; i <= groupCount; i++) {
                    starts[i] += starts[i - 1];
                }
                int[] cursor = Arrays.copyOf(starts, itemCount + 1);
                // entry positions sorted by the item they belong to
                int[] order = new int[size];
                for (int i = 0; i < size; i++) {
                    int group = indexCache.groups[i];
                    if (group >= 0 && group < index.items.size()) {
                        order[cursor[group]++] = i;
                    }
                }
                // Reused buffer for an entry's trailing ints, shared with the decoders and with
                // the read-back below.
                int[] scratch = new int[11];
                // One counter shared by every decoder in this pass.
                RetryCounter position = new RetryCounter();
                boolean interrupted = false;
                // Closing the stream before the read-back flushes the 64 KiB buffer, so every
                // recorded offset points at bytes already on disk.
                try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file), 65536))) {
                    Iterator iterator = index.items.iterator();
                    int group = 0;
                    while (iterator.hasNext()) {
                        int nextGroup = group + 1;
                        VodItem item = (VodItem) iterator.next();
                        PageMeta source = item.source;
                        // Items without a source or without any index entries are skipped without
                        // polling callback.
                        if (source != null && starts[nextGroup] != starts[group]) {
                            if (!(Boolean) callback.invoke()) {
                                interrupted = true;
                                break;
                            }
                            // Maps a position inside this item to its entry number, so the decoder
                            // can tell which entry a decoded position belongs to.
                            HashMap map = new HashMap<>((starts[nextGroup] - starts[group]) * 2);
                            for (int i = starts[group]; i < starts[nextGroup]; i++) {
                                map.put(indexCache.indices[order[i]], order[i]);
                            }
                            long[] pageOffsets = source.pageOffsets;
                            int pageCount = pageOffsets.length;
                            for (int page = 0; page < pageCount; page++) {
                                long blockId = pageOffsets[page];
                                RetryCounter pageBase = new RetryCounter();
                                pageBase.element = page * 500;
                                byte[] bytes = FileKeyValueStore.load(blockKey(blockId, source.key));
                                if (bytes != null) {
                                    PageDecoder dispatcher = new PageDecoder(pageBase, item, map, indexCache,
                                            offsets, position, scratch, out);
                                    CacheUnpacker reader = ByteCodec.instance.read(bytes);
                                    try {
                                        dispatcher.invoke(new MessageUnpacker(reader));
                                    } catch (Throwable t) {
                                        Closeables.closeWithSuppressed(reader, t);
                                        throw t;
                                    }
                                    reader.close();
                                }
                            }
                        }
                        group = nextGroup;
                    }
                }
                // Returning here still runs the finally block, which deletes the partial temporary
                // file.
                if (interrupted) {
                    return;
                }
                if (!(Boolean) callback.invoke()) {
                    return;
                }
                // Second pass: one addEntry per index entry, in index order, so the written file
                // lines up with IndexCache positions. A record is an unsigned-short name length
                // and that many name bytes (length 0 means no name), an unsigned short, a flags
                // byte, two unsigned shorts, a count byte and that many ints.
                try (RandomAccessFile input = new RandomAccessFile(file, "r")) {
                    byte[] buffer = new byte[256];
                    for (int i = 0; i < size; i++) {
                        int offset = offsets[i];
                        if (offset < 0) {
                            indexWriter.addEntry(null, 0, 0, 0, 0, null, 0);
                        } else {
                            input.seek(offset);
                            int nameLength = input.readUnsignedShort();
                            // The 256-byte buffer is replaced only for a longer name; e.g. a
                            // 300-byte name brings a 300-byte array.
                            if (nameLength > buffer.length) {
                                buffer = new byte[nameLength];
                            }
                            input.readFully(buffer, 0, nameLength);
                            String name = null;
                            if (nameLength != 0) {
                                name = new String(buffer, 0, nameLength, TextCharsets.DEFAULT);
                            }
                            int first = input.readUnsignedShort();
                            int flags = input.readUnsignedByte();
                            int second = input.readUnsignedShort();
                            int third = input.readUnsignedShort();
                            int extraCount = input.readUnsignedByte();
                            for (int j = 0; j < extraCount; j++) {
                                scratch[j] = input.readInt();
                            }
                            indexWriter.addEntry(name, first, flags, second, third, scratch, extraCount);
                        }
                    }
                }
                if (!(Boolean) callback.invoke()) {
                    return;
                }
                // Commit only if the key's current index is the one spooled and no pending work
                // arrived meanwhile; otherwise the result is dropped.
                CacheIndex current = pageMap.get(key);
                if (current != null && current.version == index.version) {
                    boolean stillPending;
                    synchronized (pendingKeys) {
                        stillPending = pendingKeys.containsKey(key);
                    }
                    if (!stillPending) {
                        int keyLength = key.length();
                        long keyHash = -3750763034362895579L;
                        for (int i = 0; i < keyLength; i++) {
                            keyHash = (keyHash ^ key.charAt(i)) * 1099511628211L;
                        }
                        String indexName = Long.toString(keyHash & 0x7fffffffffffffffL, 36).concat(".vsc");
                        boolean committed = indexWriter.save(new File(dir, indexName), index.version);
                        // Replacing the stale holder makes getFileCache reopen the file rather
                        // than return what it opened for this version earlier.
                        fileCache.put(key, null);
                        if (committed) {
                            // Reopens the new file and caches it.
                            getFileCache(index);
                        }
                    }
                }
            } catch (Exception e) {
                // a failed spool only leaves the temporary file, which is removed below
            } finally {
                // Runs on every return as well: the writer is reset, the temporary file removed
                // and the key released for a later spool.
                indexWriter.reset();
                file.delete();
                synchronized (spoolingKeys) {
                    spoolingKeys.remove(key);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the opened index file for the index's current version, opening <hash>.vsc on a miss.
     * A holder opened for another version is ignored and replaced. Whatever open returns is
     * cached, null included, so a second call for the same version does not retry the open until
     * the holder is replaced. Without a holder and without a cacheDir the result is null.
     */
    public static SectionedIndexFile getFileCache(CacheIndex index) {
        String key = index.key;
        long version = index.version;
        MultiValueMap<String, FileHolder> cache = fileCache;
        FileHolder holder = cache.get(key);
        if (holder != null) {
            if (holder.stamp != version) {
                holder = null;
            }
            if (holder != null) {
                return holder.index;
            }
        }
        File cacheFile = cacheFileFor(key);
        if (cacheFile == null) {
            return null;
        }
        SectionedIndexFile fileIndex = ((SectionedIndexFile.IndexLoader) null).open(cacheFile, version, index.index.size, true);
        cache.put(key, new FileHolder(version, fileIndex));
        return fileIndex;
    }

    /**
     * Names a key's index file: the non-negative base-36 hash plus ".vsc" in cacheDir, or null
     * without a cacheDir. spool and removeStaleFiles build the same name.
     */
    public static File cacheFileFor(String key) {
        File dir = cacheDir;
        if (dir != null) {
            int length = key.length();
            long hash = -3750763034362895579L;
            for (int i = 0; i < length; i++) {
                hash = (hash ^ key.charAt(i)) * 1099511628211L;
            }
            String name = Long.toString(hash & 0x7fffffffffffffffL, 36).concat(".vsc");
            return new File(dir, name);
        }
        return null;
    }

    /**
     * Prefix v2/<key>/s/ of a key's single-item entries; pruneKey keeps everything under it.
     */
    public static String secondaryPrefix(String key) {
        return Texts.join("v2/", key, "/s/");
    }

    /**
     * Store key v2/<key>/b/<id in base 36>: e.g. id 71 with key k gives "v2/k/b/1z", and a
     * negative id keeps its minus sign.
     */
    public static String blockKey(long id, String key) {
        NumberUtils.checkRadix(36);
        return StringJoiner.concatFour("v2/", key, "/b/", Long.toString(id, 36));
    }

    /**
     * Stores an extra item list under "x/<provider>/<folder>" in the LRU, sets owner as each
     * item's parent, and returns the new ChildList. The size estimate is 2048 bytes per item at
     * any depth: e.g. 3 items with 2 children each count 9 and add 18432 bytes. A previous entry
     * under the same key is removed first so its bytes are not counted twice; other entries are
     * then evicted while over budget.
     */
    public static ChildList cacheExtra(VodItem owner, FolderRef path, ArrayList list) {
        String key = StringJoiner.concatFour("x/", path.provider, "/", path.folder);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((VodItem) list.get(i)).parent = owner;
        }
        ChildList childList = new ChildList<>();
        childList.addAll(list);
        RetryCounter counter = new RetryCounter();
        countItems(counter, list);
        synchronized (lruCache) {
            CacheEntry previous = (CacheEntry) lruCache.remove(key);
            if (previous != null) {
                totalBytes -= previous.bytes;
            }
            long bytes = counter.element * 2048L;
            lruCache.put(key, new CacheEntry(childList, bytes));
            totalBytes += bytes;
            trimToBudget(key);
        }
        return childList;
    }

    /**
     * Adds one per item at every depth, visiting parents before their children.
     */
    public static final void countItems(RetryCounter ref, AbstractList<VodItem> abstractList) {
        for (VodItem item : abstractList) {
            ref.element++;
            countItems(ref, item.children);
        }
    }

    /**
     * Deletes .vsc files in cacheDir whose key has no head record in the store and, when no work
     * is pending or spooling, every other entry there. Live keys are recovered from store keys
     * "v2/<key>/head" by stripping the prefix and suffix, then hashed into file names as in
     * cacheFileFor. An error while listing or deleting ends the sweep silently.
     */
    public static void removeStaleFiles() {
        ArrayList list = new ArrayList<>();
        FileKeyValueStore.list(new PrefixPredicate(5, "v2/"), new ListCollector(0, list));
        ArrayList heads = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object o = list.get(i);
            if (StringExt.endsWith((String) o, "/head", false)) {
                heads.add(o);
            }
        }
        ArrayList keys = new ArrayList<>(CollectionUtils.sizeOrDefault(heads, 10));
        int headCount = heads.size();
        for (int i = 0; i < headCount; i++) {
            // E.g. "v2/abc/head" gives key "abc".
            keys.add(TextUtils2.removeSuffix(TextUtils2.removePrefix((String) heads.get(i), "v2/"), "/head"));
        }
        File dir = cacheDir;
        if (dir != null) {
            HashSet names = new HashSet<>();
            int keyCount = keys.size();
            for (int i = 0; i < keyCount; i++) {
                String s = (String) keys.get(i);
                int length = s.length();
                long hash = -3750763034362895579L;
                for (int j = 0; j < length; j++) {
                    hash = (hash ^ s.charAt(j)) * 1099511628211L;
                }
                names.add(Long.toString(0x7fffffffffffffffL & hash, 36).concat(".vsc"));
            }
            boolean noPending;
            synchronized (pendingKeys) {
                noPending = pendingKeys.isEmpty();
            }
            // Idleness is sampled before the directory is listed and rechecked before each
            // temporary file is deleted.
            boolean idle;
            if (noPending) {
                synchronized (spoolingKeys) {
                    idle = spoolingKeys.isEmpty();
                }
            } else {
                idle = false;
            }
            try {
                File[] listFiles = dir.listFiles();
                if (listFiles != null) {
                    for (File file : listFiles) {
                        String name = file.getName();
                        if (StringExt.endsWith(name, ".vsc", false)) {
                            // A .vsc file is kept only if its name belongs to a key with a head;
                            // any other file with that suffix is deleted regardless of idleness.
                            if (!names.contains(name)) {
                                file.delete();
                            }
                        } else if (idle) {
                            // temporary files are only removed while nothing is being spooled
                            synchronized (spoolingKeys) {
                                if (spoolingKeys.isEmpty()) {
                                    file.delete();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Deletes store entries under v2/<key>/ that the current head no longer references. It keeps
     * the head, its first and second blocks (the version and block id saveEntry writes), every
     * block id listed in the first block, and all entries under the d/, x/ and s/ prefixes. With
     * no readable head, the whole key is dropped through removeAll. Nothing is deleted while the
     * key has pending work.
     */
    public static void pruneKey(String key) {
        Header header = readHeader(key);
        if (header == null) {
            removeAll(key);
            return;
        }
        // The per-key monitor serialises this with storeBlock and removeAll on the same key.
        synchronized (lockFor(key)) {
            boolean pending;
            synchronized (pendingKeys) {
                pending = pendingKeys.containsKey(key);
            }
            if (!pending) {
                HashSet<String> keep = new HashSet<>();
                keep.add(headKeyName(key));
                keep.add(blockKey(header.first, key));
                keep.add(blockKey(header.second, key));
                byte[] data = FileKeyValueStore.read(blockKey(header.first, key));
                if (data != null) {
                    ArrayList list = new ArrayList<>();
                    // A decode failure is ignored; ids collected before it are still kept.
                    try {
                        PackedTableBucket bucket = new PackedTableBucket(list);
                        CacheUnpacker reader = ByteCodec.instance.read(data);
                        try {
                            bucket.invoke(new MessageUnpacker(reader));
                        } catch (Throwable t) {
                            Closeables.closeWithSuppressed(reader, t);
                            throw t;
                        }
                        reader.close();
                    } catch (Exception e) {
                    }
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        keep.add(blockKey(((Number) list.get(i)).longValue(), key));
                    }
                }
                String dataKey = dataKey(key);
                String extraPrefix = extraPrefix(key);
                String secondaryPrefix = secondaryPrefix(key);
                // The trailing slash keeps key "ab" from matching the entries of key "abc".
                String prefix = "v2/" + key + "/";
                ArrayList list = new ArrayList<>();
                FileKeyValueStore.list(new PrefixPredicate(5, prefix), new ListCollector(0, list));
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    String entryKey = (String) list.get(i);
                    if (!keep.contains(entryKey) && !StringExt.startsWith(entryKey, dataKey, false)
                            && !StringExt.startsWith(entryKey, extraPrefix, false)
                            && !StringExt.startsWith(entryKey, secondaryPrefix, false)) {
                        FileKeyValueStore.delete(entryKey);
                    }
                }
            }
        }
    }

    /**
     * Makes index the current state of its key. It gathers the store keys of the blocks the head
     * will name (the version block, the blockId block and every item's page blocks) and asks the
     * sharded disk cache to sync the shards holding them. It then writes the head record and
     * publishes index in pageMap. The head is written only after those syncs, and pageMap is
     * updated only after the head.
     */
    public static void saveEntry(CacheIndex index, long blockId) throws IOException {
        String key = index.key;
        ArrayList keys = new ArrayList<>();
        long version = index.version;
        keys.add(blockKey(version, key));
        keys.add(blockKey(blockId, key));
        ArrayList items = index.items;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            PageMeta source = ((VodItem) items.get(i)).source;
            if (source != null) {
                for (long pageOffset : source.pageOffsets) {
                    keys.add(blockKey(pageOffset, key));
                }
            }
        }
        // The sharded cache's fsync state (its index log and dirty shards) stands in for a journal.
        ShardedDiskCache journal = EpgStorage.storage;
        if (journal != null) {
            File journalDir = journal.dir;
            BitSet dirtyBits = journal.dirtyShards;
            ReentrantLock lock = journal.lock;
            BitSet touched = new BitSet(512);
            int keyCount = keys.size();
            for (int i = 0; i < keyCount; i++) {
                // A store key's shard is the non-negative hashCode of its truncated form modulo
                // 512.
                touched.set((ShardedDiskCache.truncateKey((String) keys.get(i)).hashCode() & 0x7fffffff) % 512);
            }
            // Under the lock, touched is narrowed to shards that are both touched and dirty, those
            // bits are cleared from dirtyShards, and the index-dirty flag is taken and reset, so
            // each dirty bit is claimed by a single caller.
            lock.lock();
            boolean dirty;
            try {
                touched.and(dirtyBits);
                dirtyBits.andNot(touched);
                dirty = journal.indexDirty;
                journal.indexDirty = false;
            } finally {
                lock.unlock();
            }
            if (dirty || !touched.isEmpty()) {
                System.nanoTime();
                for (int bit = touched.nextSetBit(0); bit >= 0; bit = touched.nextSetBit(bit + 1)) {
                    // Shard files are named by a three-digit shard number and a 7-bit generation:
                    // e.g. shard 7 at generation 3 is "007.3".
                    int generation = journal.shardVersions[bit] & 0x7f;
                    String name = String.format(Locale.US, "%03d.%d", bit, generation);
                    ShardedDiskCache.canSync(new File(journalDir, name));
                }
                if (dirty) {
                    ShardedDiskCache.canSync(new File(journalDir, "id.bl"));
                }
            }
        }
        // Head record: format byte 2, then version, blockId and extra as packed longs; readHeader
        // accepts only this layout.
        String headKeyName = headKeyName(key);
        ByteArrayPacker sink = StreamFactory.create();
        byte[] bytes;
        try {
            ByteArrayPacker writer = sink;
            writer.writeByte((byte) 2);
            writer.packLong(version);
            writer.packLong(blockId);
            writer.packLong(index.extra);
            bytes = sink.toByteArray();
        } catch (Throwable t) {
            Closeables.closeWithSuppressed(sink, t);
            throw t;
        }
        sink.close();
        FileKeyValueStore.store(headKeyName, bytes, null);
        // Published only after the head is stored.
        pageMap.put(key, index);
    }

    /** The prefix of a key's single-item entries (ActionCallable's default kind): its secondary prefix, which removeStaleFiles keeps. */
    public static String statKey(String key) {
        return secondaryPrefix(key);
    }

    /** A short name for an entry within its prefix: the base-36 FNV-1a hash of name (as cacheFileFor names a file). */
    public static String shortKey(String name) {
        long hash = -3750763034362895579L;
        for (int i = 0; i < name.length(); i++) {
            hash = (hash ^ name.charAt(i)) * 1099511628211L;
        }
        return Long.toString(hash & 0x7fffffffffffffffL, 36);
    }

    /**
     * Prefix v2/<key>/x/; pruneKey keeps everything under it.
     */
    public static String extraPrefix(String key) {
        return Texts.join("v2/", key, "/x/");
    }

    /**
     * Drops everything cached for key: every store entry under v2/<key>/ (taken under the key's
     * monitor) and its pageMap index. It also removes LRU lists whose names start with "<key>/" or
     * "x/<key>/", subtracting their bytes from totalBytes, along with its findName list, its open
     * index file and the .vsc file. The stamp under v2f/<key> lies outside this prefix and is
     * kept.
     */
    public static void removeAll(String key) {
        synchronized (lockFor(key)) {
            String prefix = "v2/" + key + "/";
            ArrayList list = new ArrayList<>();
            FileKeyValueStore.list(new PrefixPredicate(5, prefix), new ListCollector(0, list));
            int size = list.size();
            for (int i = 0; i < size; i++) {
                FileKeyValueStore.delete((String) list.get(i));
            }
        }
        pageMap.put(key, null);
        synchronized (lruCache) {
            Iterator iterator = lruCache.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (!StringExt.startsWith((String) entry.getKey(), key + "/", false)
                        && !StringExt.startsWith((String) entry.getKey(), "x/" + key + "/", false)) {
                    continue;
                }
                // Each removed entry's estimate leaves totalBytes, so the sum stays equal to what
                // remains.
                totalBytes -= ((CacheEntry) entry.getValue()).bytes;
                iterator.remove();
            }
        }
        listCache.put(key, null);
        fileCache.put(key, null);
        try {
            File file = cacheFileFor(key);
            if (file != null) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Evicts least recently used LRU entries, skipping key, until totalBytes fits the budget, one
     * entry is left or the walk ends. The budget is a 32nd of the maximum heap clamped to 3 to 12
     * MiB: 256 MiB gives 8 MiB, 64 MiB gives 3 MiB and 1 GiB gives 12 MiB. Callers must hold
     * lruCache's monitor.
     */
    public static void trimToBudget(String key) {
        long budget = MathUtils.clamp(Runtime.getRuntime().maxMemory() / 32L, 3145728L, 12582912L);
        Iterator iterator = lruCache.entrySet().iterator();
        // size > 1 keeps at least one entry, and key itself is never evicted here, so a single
        // oversized list stays cached.
        while (totalBytes > budget && lruCache.size() > 1 && iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!Objects2.equal(entry.getKey(), key)) {
                totalBytes -= ((CacheEntry) entry.getValue()).bytes;
                iterator.remove();
            }
        }
    }

    /**
     * Reads the meta record stored at v2/<key>/d/<shortName>/m; null when it is absent or cannot
     * be decoded.
     */
    public static Meta readMeta(String key, String name) {
        String metaKey = Strings2.concat(dataKey(key), shortName(name), "/m");
        byte[] bytes = FileKeyValueStore.read(metaKey);
        if (bytes != null) {
            return parseMeta(bytes);
        }
        return null;
    }

    /**
     * Names up to 64 chars are used as they are; longer ones become "~" plus the base-36 hash, at
     * most 14 chars in all, so store keys stay bounded.
     */
    public static String shortName(String name) {
        if (name.length() <= 64) {
            return name;
        }
        int length = name.length();
        long hash = -3750763034362895579L;
        for (int i = 0; i < length; i++) {
            hash = (hash ^ name.charAt(i)) * 1099511628211L;
        }
        return "~".concat(Long.toString(hash & 0x7fffffffffffffffL, 36));
    }

    /**
     * Chunk key under the name's data prefix: type 0 gives ".../<chunk>" and other types
     * ".../<type>.<chunk>", e.g. type 2 chunk 5 gives ".../2.5".
     */
    public static String chunkKey(int type, String key, int chunk, String name) {
        return Strings2.concat(dataKey(key), shortName(name), "/", type == 0 ? String.valueOf(chunk) : type + "." + chunk);
    }

    /**
     * Prefix v2/<key>/d/ of data chunks and metas; pruneKey keeps everything under it.
     */
    public static String dataKey(String key) {
        return Texts.join("v2/", key, "/d/");
    }

    /**
     * Returns the name of the first meta of key whose offsets contain id, or null. The (name,
     * offsets) list is built once per key from every "/m" entry under the data prefix, skipping
     * unreadable ones, and is then reused from listCache. In this class only removeAll clears it,
     * so metas stored after the first call are not searched.
     */
    public static String findName(long id, String key) {
        MultiValueMap cache = listCache;
        List list = (List) cache.get(key);
        if (list == null) {
            String prefix = dataKey(key);
            ArrayList keys = new ArrayList<>();
            FileKeyValueStore.list(new PrefixPredicate(5, prefix), new ListCollector(0, keys));
            ArrayList metaKeys = new ArrayList<>();
            int size = keys.size();
            for (int i = 0; i < size; i++) {
                Object o = keys.get(i);
                if (StringExt.endsWith((String) o, "/m", false)) {
                    metaKeys.add(o);
                }
            }
            ArrayList pairs = new ArrayList<>();
            int metaCount = metaKeys.size();
            for (int i = 0; i < metaCount; i++) {
                byte[] bytes = FileKeyValueStore.read((String) metaKeys.get(i));
                Meta meta;
                KotlinPair pair;
                if (bytes != null && (meta = parseMeta(bytes)) != null) {
                    pair = new KotlinPair<>(meta.name, meta.offsets);
                } else {
                    pair = null;
                }
                if (pair != null) {
                    pairs.add(pair);
                }
            }
            cache.put(key, pairs);
            list = pairs;
        }
        for (Object o : list) {
            KotlinPair pair = (KotlinPair) o;
            long[] ids = (long[]) pair.second;
            for (long candidate : ids) {
                if (id == candidate) {
                    return (String) pair.first;
                }
            }
        }
        return null;
    }

    /**
     * Stamp key v2f/<key>, which lies outside the v2/ prefixes that removeAll, pruneKey and
     * removeStaleFiles list.
     */
    public static String stampKey(String key) {
        return Strings2.concat("v2f/", key);
    }

    /**
     * Reads the stamp record: format byte 1, then the time as a packed long and the count as an
     * int. A missing record, another format byte or any read or close failure gives null.
     */
    public static Stamp readStamp(String key) {
        CacheUnpacker reader;
        try {
            byte[] bytes = FileKeyValueStore.read(stampKey(key));
            if (bytes == null) {
                return null;
            }
            reader = ByteCodec.instance.read(bytes);
        } catch (Exception e) {
            return null;
        }
        Stamp stamp;
        try {
            MessageUnpacker input = new MessageUnpacker(reader);
            if (reader.readByte() != 1) {
                stamp = null;
            } else {
                long time = input.readLong();
                int count = reader.readInt();
                stamp = new Stamp(count, time);
            }
        } catch (Throwable t) {
            try {
                Closeables.closeWithSuppressed(reader, t);
                throw t;
            } catch (Exception e) {
                return null;
            }
        }
        try {
            reader.close();
            return stamp;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * v2/<key>/head holds the record saveEntry writes and readHeader reads; removeStaleFiles
     * treats a key as live while it exists.
     */
    public static String headKeyName(String key) {
        return Texts.join("v2/", key, "/head");
    }

    /** The root items of one page list of a cached catalog (readChunks), or null when it is not stored. */
    public static ArrayList loadPageList(String key, String name) {
        return readChunks(key, name);
    }

    /**
     * Decodes a name's meta.count chunks in order into one list. A missing chunk or any failure
     * returns null rather than a partial list.
     */
    public static ArrayList readChunks(String key, String name) {
        Meta meta = readMeta(key, name);
        if (meta != null) {
            try {
                ArrayList list = new ArrayList<>();
                int count = meta.count;
                for (int i = 0; i < count; i++) {
                    byte[] bytes = FileKeyValueStore.read(chunkKey(meta.type, key, i, name));
                    if (bytes == null) {
                        return null;
                    }
                    ActionCallback2 collector = new ActionCallback2(18, list);
                    CacheUnpacker reader = ByteCodec.instance.read(bytes);
                    try {
                        collector.invoke(new MessageUnpacker(reader));
                    } catch (Throwable t) {
                        Closeables.closeWithSuppressed(reader, t);
                        throw t;
                    }
                    reader.close();
                }
                return list;
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Stores a stamp with the current time and the previous count plus one; with no readable stamp
     * the count starts at 1, so the third write after that gives 3.
     */
    public static void writeStamp(String key) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        Stamp stamp = readStamp(key);
        int count = (stamp != null ? stamp.count : 0) + 1;
        String stampKey = stampKey(key);
        ByteArrayPacker sink = StreamFactory.create();
        byte[] bytes;
        try {
            ByteArrayPacker writer = sink;
            writer.writeByte((byte) 1);
            writer.packLong(currentTimeMillis);
            writer.writeInt(count);
            bytes = sink.toByteArray();
        } catch (Throwable t) {
            Closeables.closeWithSuppressed(sink, t);
            throw t;
        }
        sink.close();
        FileKeyValueStore.store(stampKey, bytes, null);
    }

    /**
     * Returns the same monitor for equal keys, creating it on first request under lockObjects'
     * lock; storeBlock, pruneKey and removeAll synchronise on it.
     */
    public static Object lockFor(String key) {
        Object lock;
        synchronized (lockObjects) {
            lock = lockObjects.get(key);
            if (lock == null) {
                lock = new Object();
                lockObjects.put(key, lock);
            }
        }
        return lock;
    }

    /**
     * Flattens a tree in pre-order into (parent slot, item) pairs, where a child's parent slot is
     * the list index of its parent's pair. E.g. roots A (with child B) and C with parent -1 give
     * [(-1,A), (0,B), (-1,C)].
     */
    public static final void collectNodes(ArrayList list, int parent, AbstractList children) {
        for (Object o : children) {
            VodItem item = (VodItem) o;
            list.add(new KotlinPair(parent, item));
            collectNodes(list, list.size() - 1, item.children);
        }
    }

    /**
     * Finds the item at each flat index position and returns an array aligned with positions; a
     * slot is null when its item cannot be found or fails the key check. Positions are grouped by
     * item so each item's list is read once. Mask bit 4 forbids loading a whole list and bit 8
     * drops callback. callback is polled per item, and false stops further items, leaving their
     * slots null.
     */
    public static VodItem[] resolvePages(CacheRegistry registry, CacheIndex cacheIndex, int[] positions, Action callback,
            int mask) {
        boolean allowLoad = (mask & 4) == 0;
        Action checker = (mask & 8) != 0 ? null : callback;
        IndexCache index = cacheIndex.index;
        VodItem[] result = new VodItem[positions.length];
        HashMap byGroup = new HashMap<>();
        int length = positions.length;
        for (int i = 0; i < length; i++) {
            int position = positions[i];
            // Groups slot numbers (indices into positions) by item, so a position repeated in
            // positions still fills each of its slots.
            Integer group = index.groups[position];
            Object slots = byGroup.get(group);
            if (slots == null) {
                slots = new ArrayList<>();
                byGroup.put(group, slots);
            }
            ((ArrayList) slots).add(Integer.valueOf(i));
        }
        for (Object o : byGroup.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            int group = ((Number) entry.getKey()).intValue();
            ArrayList slots = (ArrayList) entry.getValue();
            if (checker != null && !(Boolean) checker.invoke()) {
                break;
            }
            VodItem item = CollectionUtils.getOrNull(group, cacheIndex.items);
            if (item == null) {
                continue;
            }
            PageMeta source = item.source;
            if (source == null) {
                continue;
            }
            CacheEntry cacheEntry;
            synchronized (lruCache) {
                cacheEntry = (CacheEntry) lruCache.get(source.key + "/" + source.version + "/" + source.variant);
            }
            ChildList children;
            if (cacheEntry != null) {
                children = cacheEntry.items;
            } else {
                children = null;
            }
            // Loads the whole list only when enough slots are wanted, slots*4 >= pageCount: with
            // pageCount 10, 3 slots (12) load it, while 2 slots (8) decode only their pages.
            if (children == null && allowLoad && slots.size() * 4L >= source.pageCount) {
                children = registry.loadCached(item, source);
            }
            if (children != null) {
                // Offset past the item's own children, which loadCached places first in the list.
                int base = item.children.count();
                for (Object slot : slots) {
                    int slotIndex = ((Number) slot).intValue();
                    int childIndex = index.indices[positions[slotIndex]] + base;
                    Object child;
                    synchronized (children) {
                        child = CollectionUtils.getOrNull(childIndex, children.asList());
                    }
                    result[slotIndex] = (VodItem) child;
                }
                // Checks each resolved slot's key hash against the index; on the first null or
                // mismatch the whole group is resolved again by key hash instead of by position,
                // and the check stops.
                if (!slots.isEmpty()) {
                    int size = slots.size();
                    for (int i = 0; i < size; i++) {
                        int slotIndex = ((Number) slots.get(i)).intValue();
                        VodItem resolved = result[slotIndex];
                        if (resolved != null) {
                            String itemKey = resolved.key;
                            if (itemKey != null) {
                                int keyLength = itemKey.length();
                                long hash = -3750763034362895579L;
                                for (int j = 0; j < keyLength; j++) {
                                    hash = (hash ^ itemKey.charAt(j)) * 1099511628211L;
                                }
                                if (hash == index.keys[positions[slotIndex]]) {
                                    continue;
                                }
                            }
                        }
                        // positional lookup failed, match every slot by key hash instead
                        HashMap byHash = new HashMap<>(children.count() * 2);
                        Iterator iterator = children.iterator();
                        while (iterator.hasNext()) {
                            VodItem child = (VodItem) iterator.next();
                            String itemKey = child.key;
                            if (itemKey != null) {
                                int keyLength = itemKey.length();
                                long hash = -3750763034362895579L;
                                for (int j = 0; j < keyLength; j++) {
                                    hash = (itemKey.charAt(j) ^ hash) * 1099511628211L;
                                }
                                byHash.put(hash, child);
                            }
                        }
                        for (Object slot : slots) {
                            int slotIndex2 = ((Number) slot).intValue();
                            result[slotIndex2] = (VodItem) byHash.get(index.keys[positions[slotIndex2]]);
                        }
                        break;
                    }
                }
            } else {
                // The list is not in memory and not worth loading, so only the pages holding these
                // positions are decoded.
                HashSet wanted = new HashSet<>(slots.size() * 2);
                for (Object slot : slots) {
                    int slotIndex = ((Number) slot).intValue();
                    wanted.add(index.indices[positions[slotIndex]]);
                }
                HashMap byPosition = new HashMap<>(slots.size() * 2);
                ArrayList fetched = fetchPages(registry, source, item, wanted, null, null, 24);
                int size = fetched.size();
                for (int i = 0; i < size; i++) {
                    VodItem fetchedItem = (VodItem) fetched.get(i);
                    fetchedItem.parent = item;
                    // Turns a decoded item's position back into its index within the item: e.g.
                    // offset 1000 and position 1006 give 5.
                    byPosition.put(fetchedItem.position - source.offset - 1, fetchedItem);
                }
                for (Object slot : slots) {
                    int slotIndex = ((Number) slot).intValue();
                    result[slotIndex] = (VodItem) byPosition.get(index.indices[positions[slotIndex]]);
                }
            }
            // Final check on every path: a slot keeps its item only if the item's key hashes to
            // the index's key hash, so a stale or shifted list never yields a wrong item.
            for (Object slot : slots) {
                int slotIndex = ((Number) slot).intValue();
                VodItem resolved = result[slotIndex];
                if (resolved != null) {
                    String itemKey = resolved.key;
                    if (itemKey != null) {
                        int keyLength = itemKey.length();
                        long hash = -3750763034362895579L;
                        for (int j = 0; j < keyLength; j++) {
                            hash = (hash ^ itemKey.charAt(j)) * 1099511628211L;
                        }
                        if (hash == index.keys[positions[slotIndex]]) {
                            continue;
                        }
                    }
                }
                result[slotIndex] = null;
            }
        }
        return result;
    }

    /**
     * Stores bytes as a content-addressed block whose id is the FNV-1a hash of the bytes read
     * unsigned, so identical bytes give the same key and are written once. created[0], when given,
     * tells whether this call wrote the block. The existence check and the write happen under the
     * key's monitor, so two writers of the same block cannot both store it. The returned id names
     * the block through blockKey.
     */
    public static long storeBlock(String key, byte[] bytes, boolean[] created) {
        long hash = -3750763034362895579L;
        for (byte b : bytes) {
            hash = (hash ^ (b & 0xffL)) * 1099511628211L;
        }
        String blockKey = blockKey(hash, key);
        synchronized (lockFor(key)) {
            boolean exists = FileKeyValueStore.keyIndex.keys().contains(blockKey);
            boolean isNew = !exists;
            if (!exists) {
                FileKeyValueStore.store(blockKey, bytes, null);
            }
            if (created != null) {
                created[0] = isNew;
            }
        }
        return hash;
    }

    /**
     * Decodes a Meta record; any failure while opening, decoding or closing gives null.
     */
    public static Meta parseMeta(byte[] bytes) {
        MetaDecoder decoder;
        CacheUnpacker reader;
        try {
            decoder = new MetaDecoder(28);
            reader = ByteCodec.instance.read(bytes);
        } catch (Exception e) {
            return null;
        }
        Object decoded;
        try {
            decoded = decoder.invoke(new MessageUnpacker(reader));
        } catch (Throwable t) {
            try {
                Closeables.closeWithSuppressed(reader, t);
                throw t;
            } catch (Exception e) {
                return null;
            }
        }
        try {
            reader.close();
            return (Meta) decoded;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Reads the head record: byte 2, then first, second and third as packed longs, in saveEntry's
     * order of version, block id and extra. A missing record, another format byte or any failure
     * gives null.
     */
    public static Header readHeader(String key) {
        CacheUnpacker reader;
        try {
            byte[] bytes = FileKeyValueStore.read(headKeyName(key));
            if (bytes == null) {
                return null;
            }
            reader = ByteCodec.instance.read(bytes);
        } catch (Exception e) {
            return null;
        }
        Header header;
        try {
            MessageUnpacker input = new MessageUnpacker(reader);
            header = reader.readByte() != 2 ? null : new Header(input.readLong(), input.readLong(), input.readLong());
        } catch (Throwable t) {
            try {
                Closeables.closeWithSuppressed(reader, t);
                throw t;
            } catch (Exception e) {
                return null;
            }
        }
        try {
            reader.close();
            return header;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Returns parent's complete child list for meta: the parent's own children followed by every
     * item decoded from meta's pages, cached in the LRU under "<key>/<version>/<variant>". If no
     * item of a non-empty list can be read and the catalog's current index has another version,
     * that index's item whose key equals meta.variant is read instead. A list with any missing
     * block is returned but not cached, so a later call reads it again.
     */
    public final ChildList<VodItem> loadCached(VodItem parent, PageMeta meta) {
        String key = meta.key + "/" + meta.version + "/" + meta.variant;
        synchronized (lruCache) {
            CacheEntry cacheEntry = (CacheEntry) lruCache.get(key);
            if (cacheEntry != null) {
                return cacheEntry.items;
            }
        }
        System.currentTimeMillis();
        boolean[] missing = new boolean[1];
        long[] bytesRead = new long[1];
        ArrayList fetched = fetchPages(this, meta, parent, null, missing, bytesRead, 4);
        if (fetched.isEmpty() && meta.pageCount != 0) {
            CacheIndex index = pageMap.get(meta.key);
            if (index != null) {
                // An index of the same version offers nothing else to read, so the fallback is
                // skipped.
                if (index.version == meta.version) {
                    index = null;
                }
                if (index != null) {
                    VodItem variantItem = null;
                    ArrayList items = index.items;
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        VodItem candidate = (VodItem) items.get(i);
                        if (Objects2.equal(candidate.key, meta.variant)) {
                            variantItem = candidate;
                            break;
                        }
                    }
                    if (variantItem != null) {
                        // The fallback starts with a fresh missing flag, so only its own blocks
                        // decide whether the list gets cached.
                        missing[0] = false;
                        PageMeta source = variantItem.source;
                        if (source != null) {
                            fetched = fetchPages(this, source, variantItem, null, missing, bytesRead, 4);
                        }
                    }
                }
            }
        }
        int size = fetched.size();
        for (int i = 0; i < size; i++) {
            ((VodItem) fetched.get(i)).parent = parent;
        }
        ChildList childList = new ChildList<>();
        childList.addAll(parent.children);
        childList.addAll(fetched);
        // Another thread may have cached this key while pages were read; its list wins, so all
        // callers share one instance.
        synchronized (lruCache) {
            CacheEntry cacheEntry = (CacheEntry) lruCache.get(key);
            if (cacheEntry == null) {
                if (!missing[0]) {
                    // The size estimate is six times the block bytes read: e.g. 100000 bytes count
                    // as 600000.
                    long bytes = bytesRead[0] * 6L;
                    fetched.size();
                    lruCache.put(key, new CacheEntry(childList, bytes));
                    totalBytes += bytes;
                    trimToBudget(key);
                }
                return childList;
            }
            return cacheEntry.items;
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without wrapping, since T is inferred as
     * RuntimeException at the call site. It never returns; the return type only lets callers write
     * throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * One LRU value: a child list and the byte estimate added to totalBytes when it was stored,
     * which is subtracted again when it leaves.
     */
    public static final class CacheEntry {
        public final ChildList<VodItem> items;

        public final long bytes;

        public CacheEntry(ChildList childList, long bytes) {
            this.items = childList;
            this.bytes = bytes;
        }
    }

    /**
     * Decoded meta record: count is how many chunks readChunks reads, type picks the chunk key
     * form, and offsets are the ids findName searches.
     */
    public static final class Meta {
        public final int count;

        public final String name;

        public final int type;

        public final long size;

        public final long[] offsets;

        public Meta(int count, String name, int type, long size, long[] offsets) {
            this.count = count;
            this.name = name;
            this.type = type;
            this.size = size;
            this.offsets = offsets;
        }
    }

    /**
     * The record writeStamp keeps: the last write time in milliseconds and the number of writes.
     */
    public static final class Stamp {
        public final long time;

        public final int count;

        /**
         * Arguments come as (count, time), the reverse of the field order.
         */
        public Stamp(int count, long time) {
            this.time = time;
            this.count = count;
        }
    }

    /**
     * Head record fields, written by saveEntry as version, block id and extra in this order;
     * pruneKey keeps the blocks named by first and second.
     */
    public static final class Header {
        public final long first;

        public final long second;

        public final long third;

        public Header(long first, long second, long third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }

    /**
     * A cross-reference collected by fetchPages' decoder: index is the list slot to fill, key the
     * referenced item's key, and group the number used for the copy's position.
     */
    public static final class PageRef {
        public final int index;

        public final String key;

        public final int group;

        public PageRef(int index, String key, int group) {
            this.index = index;
            this.key = key;
            this.group = group;
        }
    }

    /**
     * An opened index file and the index version (stamp) it was opened for; getFileCache ignores
     * it once the version changes.
     */
    public static final class FileHolder {
        public final long stamp;

        public final SectionedIndexFile index;

        public FileHolder(long stamp, SectionedIndexFile index) {
            this.stamp = stamp;
            this.index = index;
        }
    }
}
