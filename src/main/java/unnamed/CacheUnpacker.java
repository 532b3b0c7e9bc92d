package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.msgpack.core.MessageFormat;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.core.buffer.ArrayBufferInput;
import org.msgpack.core.buffer.InputStreamBufferInput;
import org.msgpack.core.buffer.MessageBufferInput;

/**
 * The MessagePack reader of the app's binary caches (playlists, VOD lists, EPG tables): msgpack's
 * MessageUnpacker under the short read names the cache readers use. Every read takes one whole
 * value; the peek methods look at the next value's format without consuming it.
 */
public class CacheUnpacker extends MessageUnpacker {

    public CacheUnpacker(MessageBufferInput input) {
        super(input, MessagePack.DEFAULT_UNPACKER_CONFIG);
    }

    public CacheUnpacker(InputStream input) {
        this(new InputStreamBufferInput(input));
    }

    public CacheUnpacker(byte[] data) {
        this(new ArrayBufferInput(data));
    }

    /** The format of the next value, which stays unread. */
    public final MessageFormat nextType() throws IOException {
        return getNextFormat();
    }

    public final MessageFormat peek() throws IOException {
        return getNextFormat();
    }

    public final MessageFormat peekType() throws IOException {
        return getNextFormat();
    }

    public final MessageFormat peekFormat() throws IOException {
        return getNextFormat();
    }

    /** Skips the next value (a marker before the value the caller wants). */
    public final void advance() throws IOException {
        skipValue();
    }

    public final int readInt() throws IOException {
        return unpackInt();
    }

    public final int nextInt() throws IOException {
        return unpackInt();
    }

    public final int readVarInt() throws IOException {
        return unpackInt();
    }

    public final byte readByte() throws IOException {
        return unpackByte();
    }

    public final byte nextByte() throws IOException {
        return unpackByte();
    }

    public final short readShort() throws IOException {
        return unpackShort();
    }

    public final long readLong() throws IOException {
        return unpackLong();
    }

    public final double readDouble() throws IOException {
        return unpackDouble();
    }

    public final boolean readBoolean() throws IOException {
        return unpackBoolean();
    }

    public final String readStringValue() throws IOException {
        return unpackString();
    }

    public final String nextString() throws IOException {
        return unpackString();
    }

    public final void readNil() throws IOException {
        unpackNil();
    }

    public final void nextNull() throws IOException {
        unpackNil();
    }

    public final int readArrayHeader() throws IOException {
        return unpackArrayHeader();
    }

    public final int readMapSize() throws IOException {
        return unpackMapHeader();
    }

    /** The size of a map (its key and value pairs). */
    public final int readArrayLength() throws IOException {
        return unpackMapHeader();
    }

    public final int readBinaryLength() throws IOException {
        return unpackBinaryHeader();
    }

    /** Fills the whole array from the payload of the binary value whose header was just read. */
    public final void readFully(byte[] bytes) throws IOException {
        readPayload(bytes);
    }
}
