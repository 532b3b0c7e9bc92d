/*
 * Manages one cache session for a cacheName/group pair. VodItem entries are buffered, and flush()
 * serializes them with ScopingProtoWriter into one block in FileKeyValueStore, named from
 * instanceId, cacheName, fileIndex and group. instanceId is picked above both the stored lastId
 * and any id already handed out in this process, through the shared CacheRegistry.sizeMap.
 * assignNames gives items unique slash-separated keys and records a hash of each, and deleteFiles
 * removes every block written and gives up the id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class DiskCacheSession {
    public final String group;
    public final int instanceId;
    public final ArrayList<VodItem> entries;
    public final String cacheName;
    public final HashSet<String> usedNames;
    public final StringBuilder nameBuilder;
    public final LongLists.LongArrayBuilder hashBuilder;
    public int fileIndex;
    public int pendingCount;


    public DiskCacheSession(String cacheName, String group) {
        CacheRegistry registry = CacheRegistry.INSTANCE;
        this.cacheName = cacheName;
        this.group = group;
        this.entries = new ArrayList();
        this.usedNames = new HashSet();
        this.nameBuilder = new StringBuilder();
        LongLists.LongArrayBuilder builder = new LongLists.LongArrayBuilder();
        // The builder starts with room for 64 hashes, and assignNames doubles the array whenever
        // it is full.
        builder.values = new long[64];
        this.hashBuilder = builder;
        CacheRegistry.Meta storedMeta = CacheRegistry.loadMeta(cacheName, group);
        int meta = storedMeta != null ? storedMeta.lastId : 0;

        HashMap<String, Integer> sizeMap = CacheRegistry.sizeMap;
        int nextId;
        synchronized (sizeMap) {
            String mapKey = cacheName + "/" + group;
            Integer persistedInstanceId = sizeMap.get(mapKey);
            // With a stored lastId of 4 and 6 in the map, nextId is 7 and is written back, so
            // another session for the same key gets at least 8.
            nextId = Math.max(meta, persistedInstanceId != null ? persistedInstanceId.intValue() : 0) + 1;
            sizeMap.put(mapKey, nextId);
        }
        this.instanceId = nextId;
    }

    public static int countEntries(SynchronizedList<VodItem> items) {
        int count = 0;
        for (VodItem item : items) {
            // Each item counts once plus all of its descendants: two items, one of which has three
            // childless children, give 5.
            count += countEntries(item.children) + 1;
        }
        return count;
    }

    public final void deleteFiles() {
        int fileCount = this.fileIndex;
        for (int index = 0; index < fileCount; index++) {
            CacheRegistry registry = CacheRegistry.INSTANCE;
            String key = CacheRegistry.blockName(instanceId, cacheName, index, group);
            FileKeyValueStore cache = FileKeyValueStore.INSTANCE;
            FileKeyValueStore.remove(key);
        }
        int id = this.instanceId;
        HashMap sizeMap = CacheRegistry.sizeMap;
        synchronized (sizeMap) {
            Integer current = (Integer) sizeMap.get(cacheName + "/" + group);
            // The entry is removed only while it still holds this session's id, so the id of a
            // later session is left in place.
            if (current != null && current.intValue() == id) {
                sizeMap.remove(cacheName + "/" + group);
            }
            KotlinUnit unit = KotlinUnit.a;
        }
    }

    public final void flush() {
        try {
            CacheRegistry registry = CacheRegistry.INSTANCE;
            // With no entries nothing is written and fileIndex stays as it is.
            if (this.entries.isEmpty()) {
                return;
            }
            String key = CacheRegistry.blockName(instanceId, cacheName, fileIndex, group);

            ArrayList nodes = new ArrayList();
            CacheRegistry.collectNodes(nodes, -1, entries);
            ScopingProtoWriter scoper = new ScopingProtoWriter(nodes, 12, nameBuilder);

            ByteArrayPacker byteArrayOutput = StreamFactory.create();

            byte[] bytes;
            try {
                scoper.invoke(new ProtoWriter(byteArrayOutput));
                bytes = byteArrayOutput.toByteArray2();
            } catch (Throwable exc) {
                // On failure the stream is closed through gz.closeFinally and the same throwable
                // is rethrown.
                try {
                    throw exc;
                } finally {
                    gz.closeFinally(byteArrayOutput, exc);
                }
            }

            byteArrayOutput.close();
            // 2592000 seconds is 30 days.
            Long ttlSeconds = 2592000L;
            FileKeyValueStore cache = FileKeyValueStore.INSTANCE;
            FileKeyValueStore.put(key, bytes, ttlSeconds);
            // fileIndex advances only after a successful put, so the next flush writes a new block
            // and deleteFiles covers blocks 0 to fileIndex - 1.
            ++fileIndex;
            this.entries.clear();
            this.pendingCount = 0;
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked ones included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public final void assignNames(String prefix, List<VodItem> items, HashSet<String> usedNames) {
        for (VodItem item : items) {
                String key = item.key;
                SynchronizedList<VodItem> children = item.children;
                // keys containing "@" are kept, others are rebuilt from the prefix
                if (key != null && !kotlin.text.StringsKt.startsWith(key, "@", false)) {
                    key = null;
                }
                // Only keys that start with "@" are kept; a null or any other key is replaced by
                // prefix + "/" + CacheKeyBuilder.build(item).
                if (key == null) {
                    item.key = null;
                    KotlinUnit unit = KotlinUnit.a;
                    key = Strings2.concat(prefix, "/", CacheKeyBuilder.build(item));
                }
                // On a clash, the suffixes #2, #3 and so on are tried until one can be added to
                // usedNames, and the key is then rebuilt from that counter through
                // TextJoin.concat3.
                if (!usedNames.add(key)) {
                    int counter = 2;
                    while (!usedNames.add(key + "#" + counter)) {
                        counter++;
                    }
                    key = TextJoin.concat3(counter, key, "#");
                }

            item.key = key;
                // 64-bit FNV-1a hash of the key
                long key_hash = 0xcbf29ce484222325L;
                // Each UTF-16 char is mixed in, and hashes are appended in visit order, a parent
                // before its children.
                for (int i = 0; i < key.length(); i++) {
                    key_hash = key_hash ^ (long)key.charAt(i);
                    key_hash = key_hash * 1099511628211L;
                }
                LongLists.LongArrayBuilder builder = hashBuilder;
                int size = builder.size;
                long[] values = builder.values;
                if (size == values.length) {
                    builder.values = Arrays.copyOf(values, size * 2);
                }
                builder.values[builder.size++] = key_hash;
                if (!children.isEmpty()) {
                    // Children take the parent's final key as their prefix and get a fresh set, so
                    // their names only have to differ among siblings.
                    assignNames(key, children, new HashSet<>());
                }

        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
