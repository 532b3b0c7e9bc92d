package unnamed;

import android.util.LruCache;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The app's key-value store: settings strings and cached byte blocks, one file per key under
 * files/cache2 of the app. Each file holds the expiry time in epoch milliseconds (0 for none)
 * followed by the value. Recently read values stay in memoryCache; keyIndex holds the list of
 * stored keys between listings.
 */
public final class FileKeyValueStore {
    public static final FileKeyValueStore INSTANCE = new FileKeyValueStore();
    public static final FileKeyValueStore instance = INSTANCE;
    public static final LruCache<String, byte[]> memoryCache = new LruCache<String, byte[]>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };
    public static final KeyIndex keyIndex = new KeyIndex();

    private static File dir;

    /** The keys on disk, listed once and kept up to date by put and delete until reset. */
    public static final class KeyIndex {
        private ArrayList<String> keys;

        public synchronized void reset() {
            keys = null;
        }

        synchronized List<String> keys() {
            if (keys == null) {
                keys = new ArrayList<>();
                String[] names = dir().list();
                if (names != null) {
                    for (String name : names) {
                        if (!name.startsWith("~")) {
                            keys.add(decode(name));
                        }
                    }
                }
            }
            return new ArrayList<>(keys);
        }

        synchronized void added(String key) {
            if (keys != null && !keys.contains(key)) {
                keys.add(key);
            }
        }

        synchronized void removed(String key) {
            if (keys != null) {
                keys.remove(key);
            }
        }
    }

    public static synchronized File dir() {
        if (dir == null) {
            dir = new File(BaseApplication.appContext.getFilesDir(), "cache2");
            dir.mkdirs();
        }
        return dir;
    }

    private static String encode(String key) {
        try {
            return URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String name) {
        try {
            return URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores value under key for ttlSec seconds (null: no expiry); a null value deletes the key. */
    public static void put(String key, byte[] value, Long ttlSec) {
        if (value == null) {
            delete(key);
            return;
        }
        long expiresAt = ttlSec == null ? 0L : System.currentTimeMillis() + ttlSec * 1000L;
        File file = new File(dir(), encode(key));
        // "~" never appears in an encoded key, so a half-written file is never listed as a key.
        File tmp = new File(dir(), "~" + encode(key));
        synchronized (INSTANCE) {
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
                out.writeLong(expiresAt);
                out.write(value);
            } catch (IOException e) {
                tmp.delete();
                Log2.logError(e, null);
                return;
            }
            if (!tmp.renameTo(file)) {
                tmp.delete();
                return;
            }
            memoryCache.put(key, value);
            keyIndex.added(key);
        }
    }

    public static void store(String key, byte[] value, Long ttlSec) {
        put(key, value, ttlSec);
    }

    public static void put(String key, String value) {
        put(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8), null);
    }

    public static void setValue(String key, String value) {
        put(key, value);
    }

    /** The stored bytes of key, or null when nothing is stored or the entry has expired. */
    public static byte[] read(String key) {
        byte[] cached = memoryCache.get(key);
        File file = new File(dir(), encode(key));
        synchronized (INSTANCE) {
            if (!file.isFile()) {
                memoryCache.remove(key);
                return null;
            }
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                long expiresAt = in.readLong();
                if (expiresAt != 0L && expiresAt < System.currentTimeMillis()) {
                    in.close();
                    delete(key);
                    return null;
                }
                if (cached != null) {
                    return cached;
                }
                byte[] value = new byte[(int) file.length() - 8];
                in.readFully(value);
                memoryCache.put(key, value);
                return value;
            } catch (IOException e) {
                return null;
            }
        }
    }

    public static byte[] load(String key) {
        return read(key);
    }

    public static byte[] readPlain(String key) {
        // The guide's days (EpgStorage.loadDay, EpgRepository) are kept in the guide's store.
        return EpgStorage.StorageHolder.get().readEntry(1, ShardedDiskCache.truncateKey(key));
    }

    /** The stored bytes of key, unpacked: the guide's store keeps its entries compressed (ShardedDiskCache.put). */
    public static byte[] readCompressed(String key) {
        return readPlain(key);
    }

    public static String get(String key) {
        byte[] bytes = read(key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public static String lookup(String key) {
        return get(key);
    }

    public static void delete(String key) {
        synchronized (INSTANCE) {
            new File(dir(), encode(key)).delete();
            memoryCache.remove(key);
            keyIndex.removed(key);
        }
    }

    public static void remove(String key) {
        delete(key);
    }

    /** Hands each stored key that filter accepts to sink. */
    public static void list(Function1<? super String, Boolean> filter, Function1<? super String, ?> sink) {
        for (String key : keyIndex.keys()) {
            if (filter.invoke(key)) {
                sink.invoke(key);
            }
        }
    }
}
