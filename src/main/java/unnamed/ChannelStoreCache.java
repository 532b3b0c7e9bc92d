/*
 * Holds one ChannelStore per process, read lazily from the newest CHANNELS log entry with
 * double-checked locking. The lock-free volatile read serves the common case, and the re-read
 * inside the lock stops two threads from loading twice. A missing or empty entry, or a failure
 * while reading (which is logged), yields a default-constructed ChannelStore, so loadConfig never
 * returns null. clearCache makes the next call read again.
 */
package unnamed;

public final class ChannelStoreCache {
    public static final ChannelStoreCache INSTANCE = new ChannelStoreCache();
    public static int cachedRevision;
    public static volatile ChannelStore cachedConfig;

    public final void clearCache() {
        synchronized (this) {
            cachedConfig = null;
            KotlinUnit unit = KotlinUnit.INSTANCE;
        }
    }

    public final ChannelStore loadConfig() {
        ChannelStore config = cachedConfig;
        if (config != null) return config;
        synchronized (this) {
            config = cachedConfig;
            if (config != null) return config;
            ChannelStore loaded = null;
            try {
                LogEvent entry = LogHub.CHANNELS.latest();
                if (entry != null) {
                    BytesContent data = (BytesContent) entry.value;
                    if (data != null) {
                        byte[] bytes = data.data;
                        if (bytes != null) {
                            // an empty blob counts as nothing stored
                            if (bytes.length == 0) {
                                bytes = null;
                            }
                            if (bytes != null) {
                                loaded = ((ChannelStore.Parser) null).parse(bytes);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                SynchronizedLazy logger = Log2.lazyInstance;
                Log2.logError(e, null);
            }
            if (loaded == null) {
                loaded = new ChannelStore();
            }
            cachedRevision = loaded.revision;
            // cachedConfig is written last, so a thread that sees it through the volatile read
            // also sees the cachedRevision written before it.
            cachedConfig = loaded;
            return loaded;
        }
    }
}
