package unnamed;

import com.github.luben.zstd.ZstdInputStream;
import com.github.luben.zstd.ZstdOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;

/**
 * The zstd streams of the ".zst" cache files (TmdbMetadata): written through zstd-jni's
 * compressing stream, read back through its decompressing one. The byte-array forms pack the
 * values of the disk caches (ShardedDiskCache) the same way.
 */
public final class Crypto {
    /** The zstd frame's magic number, as its first four bytes (little-endian 0xFD2FB528). */
    static final byte[] MAGIC = {0x28, (byte) 0xB5, 0x2F, (byte) 0xFD};
    /** The id of the provider whose library was opened last (DispatchTask2 kind 20), as text. */
    public static final java.util.concurrent.atomic.AtomicReference<String> lastProvider = new java.util.concurrent.atomic.AtomicReference<>();

    private Crypto() {
    }

    /**
     * The lookup the home recommendations ask whether a film (by its titles and key) was already
     * seen elsewhere. Nothing on this build answers it: its config says disabled, and a query run
     * anyway answers no.
     */
    public static final Crypto instance = new Crypto();
    /** The same lookup under the name ActionRunner2 kinds 27 and default use. */
    public static final Crypto shared = instance;
    private final Config config = new Config();

    public static final class Config {
        public boolean disabled = true;
    }

    public static final class Query {
        public final java.util.Collection titles;
        public final String key;
        public final int offset;

        Query(java.util.Collection titles, String key, int offset) {
            this.titles = titles;
            this.key = key;
            this.offset = offset;
        }
    }

    public Config getConfig() {
        return config;
    }

    public static Query buildQuery(java.util.Collection titles, String key, int offset) {
        return new Query(titles, key, offset);
    }

    public Object run(Query query) {
        return Boolean.FALSE;
    }

    /** Saves the lookup's state (ActionRunner2 saves it after committing progress); it keeps none that changes. */
    public void save() {
    }

    /**
     * Hands the writer a stream that compresses into out with the key's settings; the zstd frame
     * is finished (and out closed) once the writer returns.
     */
    @SuppressWarnings("unchecked")
    public static void writeCompressed(CryptoKey key, OutputStream out, Function1 writer) throws IOException {
        try (ZstdOutputStream compressed = new ZstdOutputStream(out, key.level)) {
            writer.invoke(compressed);
        }
    }

    /**
     * The decompressed content of in, or null when in does not start with a zstd frame. The
     * check peeks at the first bytes, so in must support mark (a BufferedInputStream does).
     */
    public static InputStream openDecompressed(InputStream in) throws IOException {
        byte[] head = new byte[MAGIC.length];
        return Compression.startsWith(head, Compression.peek(in, head), MAGIC) ? new ZstdInputStream(in) : null;
    }

    /** value packed into one zstd frame with the key's settings. */
    public static byte[] compress(CryptoKey key, byte[] value) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZstdOutputStream compressed = new ZstdOutputStream(out, key.level);
        compressed.write(value);
        compressed.close();
        return out.toByteArray();
    }

    /**
     * The bytes that compress packed into data, or null when data is no zstd frame; a damaged
     * frame throws.
     */
    public static byte[] decompress(CryptoKey key, byte[] data) throws IOException {
        InputStream in = openDecompressed(new ByteArrayInputStream(data));
        if (in == null) {
            return null;
        }
        try {
            return kotlin.io.ByteStreamsKt.readBytes(in);
        } finally {
            in.close();
        }
    }
}
