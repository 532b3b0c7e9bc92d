package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Record format of ShardedDiskCache's index log (id.bl). Each record starts with a type byte:
 * 1 removes a key, 2 stores an entry. Both then carry the key as a varint length and its UTF-8
 * bytes; an entry adds shard id (2 bytes), offset and size (varints), ttl and hash (4 bytes each)
 * and the shard version (1 byte). Numbers are big-endian.
 */
public final class IndexCodec {
    public static final int TYPE_END = 0;
    public static final int TYPE_REMOVE = 1;
    public static final int TYPE_ENTRY = 2;
    /** Keys are cut to 127 UTF-8 bytes before they reach the log; longer lengths mean corruption. */
    private static final int MAX_KEY_BYTES = 1024;

    private IndexCodec() {
    }

    /** A record that cannot be read: unknown type, impossible length or a cut-off tail. */
    public static final class IndexCorruptException extends IOException {
        public IndexCorruptException(String message) {
            super(message);
        }
    }

    public static void appendEntry(ByteArrayOutputStream out, String key, ShardedDiskCache.IndexEntry e) {
        out.write(TYPE_ENTRY);
        writeKey(out, key);
        out.write((e.shardId >> 8) & 0xff);
        out.write(e.shardId & 0xff);
        writeVarInt(out, e.offset);
        writeVarInt(out, e.size);
        writeInt(out, e.ttl);
        writeInt(out, e.hash);
        out.write(e.shardVersion);
    }

    public static void appendRemove(ByteArrayOutputStream out, String key) {
        out.write(TYPE_REMOVE);
        writeKey(out, key);
    }

    private static void writeKey(ByteArrayOutputStream out, String key) {
        byte[] b = key.getBytes(StandardCharsets.UTF_8);
        writeVarInt(out, b.length);
        out.write(b, 0, b.length);
    }

    private static void writeVarInt(ByteArrayOutputStream out, int v) {
        while ((v & ~0x7f) != 0) {
            out.write((v & 0x7f) | 0x80);
            v >>>= 7;
        }
        out.write(v);
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write((v >>> 16) & 0xff);
        out.write((v >>> 8) & 0xff);
        out.write(v & 0xff);
    }

    /**
     * Reads records one by one. After next() the key (and for entries the value) of the record
     * stand in the fields, and position is the byte count of all whole records read so far.
     * In reset mode (a log written before the ttl2.bl marker existed) the ttl of entries is not
     * trusted and comes back as 0, which means no expiry.
     */
    public static final class IndexReader {
        private final InputStream in;
        private final boolean reset;
        public String key;
        public ShardedDiskCache.IndexEntry value;
        public long position;
        private long read;

        public IndexReader(InputStream in, boolean reset) {
            this.in = in;
            this.reset = reset;
        }

        /** Returns the record type, or 0 at a clean end of the log. */
        public int next() throws IOException {
            position = read;
            key = null;
            value = null;
            int type = in.read();
            if (type < 0) {
                return TYPE_END;
            }
            read++;
            if (type != TYPE_REMOVE && type != TYPE_ENTRY) {
                throw new IndexCorruptException("unknown record type " + type + " at " + position);
            }
            int len = readVarInt();
            if (len < 0 || len > MAX_KEY_BYTES) {
                throw new IndexCorruptException("bad key length " + len + " at " + position);
            }
            byte[] kb = new byte[len];
            readFully(kb);
            key = new String(kb, StandardCharsets.UTF_8);
            if (type == TYPE_ENTRY) {
                short shardId = (short) ((readByte() << 8) | readByte());
                int offset = readVarInt();
                int size = readVarInt();
                int ttl = readInt();
                int hash = readInt();
                byte version = (byte) readByte();
                value = new ShardedDiskCache.IndexEntry(shardId, offset, size, reset ? 0 : ttl, hash, version);
            }
            position = read;
            return type;
        }

        private int readByte() throws IOException {
            int b = in.read();
            if (b < 0) {
                throw new IndexCorruptException("record cut off at " + read);
            }
            read++;
            return b;
        }

        private void readFully(byte[] b) throws IOException {
            int off = 0;
            while (off < b.length) {
                int n = in.read(b, off, b.length - off);
                if (n < 0) {
                    throw new IndexCorruptException("record cut off at " + (read + off));
                }
                off += n;
            }
            read += b.length;
        }

        private int readVarInt() throws IOException {
            int result = 0;
            for (int shift = 0; shift < 35; shift += 7) {
                int b = readByte();
                result |= (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IndexCorruptException("varint too long at " + read);
        }

        private int readInt() throws IOException {
            return (readByte() << 24) | (readByte() << 16) | (readByte() << 8) | readByte();
        }
    }
}
