package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.tukaani.xz.XZInputStream;

/**
 * Opens stored files (downloaded playlists, cached lists) whatever they were saved as: a gzip, xz
 * or zstd stream (what Crypto.writeCompressed writes for CacheStore and SavedListStore) is unpacked, anything else is read as it is. An empty file gives null.
 */
public final class Compression implements com.google.common.util.concurrent.FutureCallback<Object> {
    private static final byte[] GZIP_MAGIC = {(byte) 0x1F, (byte) 0x8B};
    private static final byte[] XZ_MAGIC = {(byte) 0xFD, '7', 'z', 'X', 'Z', 0};

    /**
     * The episodes' watch metadata the app keeps (ActionRunner4 4 starts it afresh on a reset,
     * SwitchAction2 21 saves it), held under lock: cache is the current one, generation the
     * version of it last saved (0 for a fresh cache, which has nothing to save).
     */
    public static final Object lock = new Object();
    public static MetadataCache2 cache = new MetadataCache2(null);
    public static int generation;

    /** The tag that settings for this feature are registered under (GlobalContext.getConfigs; TaskRunner3 1). */
    public static final Class<Compression> KEY = Compression.class;

    /** TaskBatch's callback kind (17); 0 for none. */
    public final int kind;

    private Compression() {
        this(0);
    }

    /**
     * TaskBatch.runAll's callback on each ad component future (kind 17): a
     * stand-in for the ad SDK's internals, no ad is loaded, so either outcome is taken and dropped.
     */
    public Compression(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    /**
     * MultiAction kind 6 hands a callback, the activity and a text: the callback gets the text.
     * (Meaning read from the call's shape only; nothing in the tree builds kind 6.)
     */
    public static void run(Callback3 callback, android.app.Activity activity, String text) {
        if (callback != null) {
            callback.onResult(text);
        }
    }

    /** data packed in one layer with the codec's settings (Crypto.compress). */
    public static byte[] encode(CryptoKey codec, byte[] data) {
        try {
            return Crypto.compress(codec, data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What encode packed into data, or null when data is not such a layer (Crypto.decompress). */
    public static byte[] decode(CryptoKey codec, byte[] data) {
        try {
            return Crypto.decompress(codec, data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Crypto.compress under the name ProfileSync and DelayedReport call. */
    public static byte[] compress(CryptoKey key, byte[] value) throws IOException {
        return Crypto.compress(key, value);
    }

    /** Crypto.compress under the name the disk caches (HttpCacheStore, ShardedDiskCache) call. */
    public static byte[] encrypt(CryptoKey key, byte[] value) {
        return encode(key, value);
    }

    /** Crypto.decompress under the name the disk caches call: null when data is no frame. */
    public static byte[] decrypt(CryptoKey key, byte[] data) {
        return decode(key, data);
    }

    /** Crypto.openDecompressed: the unpacked content of in, or null when in is no zstd frame. */
    public static InputStream openDecompressed(InputStream in) throws IOException {
        return Crypto.openDecompressed(in);
    }

    /** The stream to read the content from; input must support mark (a buffered stream does). */
    public static InputStream wrap(InputStream input) throws IOException {
        if (!input.markSupported()) {
            input = new BufferedInputStream(input, 8192);
        }
        byte[] head = new byte[XZ_MAGIC.length];
        int read = peek(input, head);
        if (read == 0) {
            return null;
        }
        if (startsWith(head, read, XZ_MAGIC)) {
            return new XZInputStream(input);
        }
        if (startsWith(head, read, Crypto.MAGIC)) {
            return new com.github.luben.zstd.ZstdInputStream(input);
        }
        if (startsWith(head, read, GZIP_MAGIC)) {
            return new GZIPInputStream(input, 8192);
        }
        return input;
    }

    public static InputStream wrapInput(InputStream input) throws IOException {
        return wrap(input);
    }

    public static InputStream unwrap(InputStream input) throws IOException {
        return wrap(input);
    }

    /** Reads up to head.length bytes into head and steps back to them; the count read. */
    static int peek(InputStream input, byte[] head) throws IOException {
        input.mark(head.length);
        int read = 0;
        while (read < head.length) {
            int n = input.read(head, read, head.length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        input.reset();
        return read;
    }

    static boolean startsWith(byte[] head, int length, byte[] magic) {
        if (length < magic.length) {
            return false;
        }
        for (int i = 0; i < magic.length; i++) {
            if (head[i] != magic[i]) {
                return false;
            }
        }
        return true;
    }
}
