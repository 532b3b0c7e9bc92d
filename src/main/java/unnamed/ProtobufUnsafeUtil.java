package unnamed;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteOrder;
import sun.misc.Unsafe;

/**
 * The message runtime's raw memory access: the JVM's Unsafe when it can be had, whether array
 * ({@link #enabled}) and direct-buffer ({@link #supported}) access through it work, and byte access
 * inside an aligned int word in the machine's byte order.
 */
public final class ProtobufUnsafeUtil {
    public static final Unsafe UNSAFE = findUnsafe();
    public static final boolean isBigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    public static final boolean enabled = hasArrayOperations();
    public static final boolean supported = hasBufferOperations();

    private ProtobufUnsafeUtil() {}

    private static Unsafe findUnsafe() {
        try {
            return UnsafeAccessor.findUnsafe();
        } catch (Throwable e) {
            return null;
        }
    }

    private static boolean hasArrayOperations() {
        if (UNSAFE == null) {
            return false;
        }
        try {
            UNSAFE.arrayBaseOffset(byte[].class);
            UNSAFE.getByte(new byte[1], (long) UNSAFE.arrayBaseOffset(byte[].class));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    // Direct buffers are read at their native address, which Buffer keeps in its "address" field.
    private static boolean hasBufferOperations() {
        if (UNSAFE == null) {
            return false;
        }
        try {
            Field address = Buffer.class.getDeclaredField("address");
            return address.getType() == long.class && UNSAFE.objectFieldOffset(address) >= 0;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void putObject(long offset, Object target, Object value) {
        UNSAFE.putObject(target, offset, value);
    }

    // The byte at offset is read and written through the aligned int that holds it.
    public static byte getByteBigEndian(Object target, long offset) {
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> (int) (((~offset) & 3) << 3));
    }

    public static byte getByteLittleEndian(Object target, long offset) {
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> (int) ((offset & 3) << 3));
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        long word = offset & ~3L;
        int shift = (((int) ~offset) & 3) << 3;
        int old = UNSAFE.getInt(target, word);
        UNSAFE.putInt(target, word, (old & ~(255 << shift)) | ((value & 255) << shift));
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        long word = offset & ~3L;
        int shift = (((int) offset) & 3) << 3;
        int old = UNSAFE.getInt(target, word);
        UNSAFE.putInt(target, word, (old & ~(255 << shift)) | ((value & 255) << shift));
    }

    public static boolean getBooleanBigEndian(Object target, long offset) {
        return getByteBigEndian(target, offset) != 0;
    }

    public static boolean getBooleanLittleEndian(Object target, long offset) {
        return getByteLittleEndian(target, offset) != 0;
    }
}
