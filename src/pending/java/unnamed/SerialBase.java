/*
 * toString with kind 10 Java-serializes toMap() and Base64-encodes it, and deserializeMap turns
 * such a string back into a HashMap. Other helpers pack 32- and 64-bit ints in either byte order
 * and pick a log sink by VM name.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

/**
 * Base type whose kind field picks how toString renders it; also holds static byte-order helpers
 * and capacity growth.
 *
 * It joins the bases of several unrelated families (a future's compare-and-set helper, a metadata
 * decoder, a log sink, a map-backed record, ...); each subclass fills in its own family's methods,
 * and calling another family's method fails as the VM fails an unimplemented abstract method.
 */
public abstract class SerialBase {
    /**
     * Set by the int constructor, or fixed at 16 by the boolean one; toString handles 10 and 17
     * specially.
     */
    public final int kind;

    public boolean compareKeys(SlotHolder future, ExecutorNode a, ExecutorNode b) {
        throw new AbstractMethodError();
    }

    public boolean compareValues(SlotHolder future, Object a, Object b) {
        throw new AbstractMethodError();
    }

    public boolean compareEntries(SlotHolder future, EntryNode a, EntryNode b) {
        throw new AbstractMethodError();
    }

    public Schema getSchema() {
        throw new AbstractMethodError();
    }

    public SerialBase(int i) {
        this.kind = i;
    }

    /**
     * The boolean argument is ignored.
     */
    public SerialBase(boolean z) {
        this.kind = 16;
    }

    /**
     * The data must be a heap buffer at position 0 with array offset 0, or checkArgument fails. A
     * null data buffer throws at getClass(), and decode-only buffers give null without reaching
     * decodeBuffer.
     */
    public Metadata decode(MetadataInputBuffer inputBuffer) {
        inputBuffer.data.getClass();
        Checks.checkArgument(inputBuffer.data.position() == 0 && inputBuffer.data.hasArray() && inputBuffer.data.arrayOffset() == 0);
        if (inputBuffer.isDecodeOnly()) {
            return null;
        }
        return decodeBuffer(inputBuffer, inputBuffer.data);
    }

    public Metadata decodeBuffer(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        throw new AbstractMethodError();
    }

    public int sizeOf(PendingState node) {
        throw new AbstractMethodError();
    }

    public Object getValue() {
        throw new AbstractMethodError();
    }

    public void setLabel(String label) {
        throw new AbstractMethodError();
    }

    public void copyEntry(EntryNode entry, EntryNode next) {
        throw new AbstractMethodError();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 10:
                // Base64 flag 0 is the default encoding, the same flag deserializeMap decodes
                // with; an IOException leaves the result null.
                String string = null;
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                    objectOutputStream.writeObject(toMap());
                    objectOutputStream.close();
                    string = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                } catch (IOException ignored) {
                }
                return string;
            case 17:
                // A null value from getValue throws NullPointerException.
                return getValue().toString();
            default:
                return super.toString();
        }
    }

    public SerialBase wrap(Object value) {
        throw new AbstractMethodError();
    }

    public HashMap toMap() {
        throw new AbstractMethodError();
    }

    public static int readIntBigEndian(int i, byte[] bytes) {
        // The first byte needs no mask because shifting it by 24 pushes its sign bits out; bytes
        // 0x12 0x34 0x56 0x78 give 0x12345678.
        return bytes[i] << 24 | (bytes[i + 1] & 255) << 16 | (bytes[i + 2] & 255) << 8 | (bytes[i + 3] & 255);
    }

    public static final void fillShortArray(short[] values) {
        Arrays.fill(values, (short) 1024);
    }

    public static void writeIntBigEndian(int i, byte[] bytes, int offset) {
        bytes[offset] = (byte) (i >>> 24);
        bytes[offset + 1] = (byte) (i >>> 16);
        bytes[offset + 2] = (byte) (i >>> 8);
        bytes[offset + 3] = (byte) i;
    }

    public static void writeIntLittleEndian(int i, byte[] bytes, int offset) {
        bytes[offset] = (byte) i;
        bytes[offset + 1] = (byte) (i >>> 8);
        bytes[offset + 2] = (byte) (i >>> 16);
        bytes[offset + 3] = (byte) (i >>> 24);
    }

    public static int readIntLittleEndian(int i, byte[] bytes) {
        // Here the last byte is the unmasked one, as it lands in the top 8 bits.
        return (bytes[i] & 255) | ((bytes[i + 1] & 255) << 8) | ((bytes[i + 2] & 255) << 16) | (bytes[i + 3] << 24);
    }

    /**
     * Reads count ints from the start of bytes, so bytes must hold at least 4 × count entries.
     */
    public static void readIntsLittleEndian(byte[] bytes, int[] ints, int count) {
        int offset = 0;
        for (int index = 0; index < count; index++) {
            ints[index] = readIntLittleEndian(offset, bytes);
            offset += 4;
        }
    }

    public static long readLongLittleEndian(int i, byte[] bytes) {
        // Both halves are masked to 32 bits, since a negative low int would otherwise set every
        // high bit.
        return (readIntLittleEndian(i, bytes) & 0xffffffffL) | ((0xffffffffL & readIntLittleEndian(i + 4, bytes)) << 32);
    }

    public static void writeLongBigEndian(long j, byte[] bytes, int i) {
        // High word first, giving eight big-endian bytes starting at i.
        writeIntBigEndian((int) (j >>> 32), bytes, i);
        writeIntBigEndian((int) (j & 0xffffffffL), bytes, i + 4);
    }

    public static void writeLongLittleEndian(long j, byte[] bytes, int i) {
        // Low word first, giving eight little-endian bytes starting at i.
        writeIntLittleEndian((int) (j & 0xffffffffL), bytes, i);
        writeIntLittleEndian((int) (j >>> 32), bytes, i + 4);
    }

    public static HashMap deserializeMap(String encoded) {
        try {
            // Null or empty input, an IOException and an unknown class all give null; content that
            // is not a HashMap throws ClassCastException.
            if (!TextUtils.isEmpty(encoded)) {
                return (HashMap) new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded.getBytes(), 0))).readObject();
            }
        } catch (IOException | ClassNotFoundException ignored) {
        }
        return null;
    }

    // Picks the log sink that fits the running VM.
    public static SerialBase forClass(Class type) {
        // Compared case-insensitively; if the property is unset, the call on null throws
        // NullPointerException.
        if (!System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new JuliLogSink(type.getSimpleName());
        }
        return new DalvikLogSink(type.getSimpleName());
    }

    public RecordCursor getCursor() {
        throw new AbstractMethodError();
    }

    public void collectInto(PendingState node, Set set) {
        throw new AbstractMethodError();
    }

    public void lockFor(EntryNode entry, Thread thread) {
        throw new AbstractMethodError();
    }

    public OneShotNotifier getState() {
        throw new AbstractMethodError();
    }

    // Grows by half plus one, at least to the requested size.
    public static int growCapacity(int i, int i2) {
        // A negative request means the needed size overflowed int. 0 is returned only if fail
        // returns normally.
        if (i2 < 0) {
            Preconditions4.fail("cannot store more than Integer.MAX_VALUE elements");
            return 0;
        } else if (i2 <= i) {
            return i;
        } else {
            // Example: current 10 and request 12 give 16. With request 40, 16 is too small, so the
            // next power of two above 39, that is 64, is used.
            int i3 = i + (i >> 1) + 1;
            if (i3 < i2) {
                i3 = Integer.highestOneBit(i2 - 1) << 1;
            }
            // A shift past 2^30 turns negative and is capped at Integer.MAX_VALUE.
            return i3 < 0 ? Integer.MAX_VALUE : i3;
        }
    }
}
