package unnamed;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import sun.misc.Unsafe;

/**
 * Raw memory access for the message readers and writers: the address of a direct ByteBuffer
 * (ByteBufferInputStream reads it byte by byte through memory), and a byte put into an array at an
 * index (BufferedStreamWriter's varints).
 */
public final class UnsafeUtil {
    public static final Unsafe UNSAFE = loadUnsafe();
    public static final MemoryAccessor memory = new MemoryAccessor();
    private static final long BUFFER_ADDRESS_OFFSET = bufferAddressOffset();

    private UnsafeUtil() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long bufferAddressOffset() {
        try {
            return UNSAFE.objectFieldOffset(Buffer.class.getDeclaredField("address"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The native address of a direct buffer's first byte. */
    public static long getAddress(ByteBuffer buffer) {
        return UNSAFE.getLong(buffer, BUFFER_ADDRESS_OFFSET);
    }

    public static void putByte(byte[] target, long index, byte value) {
        target[(int) index] = value;
    }

    /** Reads bytes at native addresses. */
    public static final class MemoryAccessor {
        public byte getByte(long address) {
            return UNSAFE.getByte(address);
        }
    }
}
