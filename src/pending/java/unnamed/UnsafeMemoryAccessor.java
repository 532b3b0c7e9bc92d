/*
 * Supplies MemoryAccessor operations on top of its inherited accessors: doubles and floats travel
 * as their IEEE bit patterns through the long and int accessors, and booleans and bytes go through
 * ProtobufUnsafeUtil helpers chosen by the platform's byte order.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    @Override // unnamed.MemoryAccessor
    public final double getDouble(Object obj, long j) {
        // Bits are reinterpreted, not converted: putDouble(1.0) stores the long 0x3FF0000000000000
        // and getDouble reads it back as 1.0.
        return Double.longBitsToDouble(getLong(obj, j));
    }

    @Override // unnamed.MemoryAccessor
    public final float getFloat(Object obj, long j) {
        return Float.intBitsToFloat(getInt(obj, j));
    }

    @Override // unnamed.MemoryAccessor
    public final void putBoolean(Object obj, long j, boolean z) {
        if (ProtobufUnsafeUtil.isBigEndian) {
            // Booleans are written as byte 1 or 0, and getBoolean reads them with the helper of
            // the same byte order.
            ProtobufUnsafeUtil.putByteBigEndian(obj, j, z ? (byte) 1 : 0);
        } else {
            ProtobufUnsafeUtil.putByteLittleEndian(obj, j, z ? (byte) 1 : 0);
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putByte(Object obj, long j, byte b) {
        if (ProtobufUnsafeUtil.isBigEndian) {
            ProtobufUnsafeUtil.putByteBigEndian(obj, j, b);
        } else {
            ProtobufUnsafeUtil.putByteLittleEndian(obj, j, b);
        }
    }

    @Override // unnamed.MemoryAccessor
    public final void putDouble(Object obj, long j, double d) {
        putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override // unnamed.MemoryAccessor
    public final void putFloat(Object obj, long j, float f) {
        putInt(obj, j, Float.floatToIntBits(f));
    }

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override // unnamed.MemoryAccessor
    public final boolean getBoolean(Object obj, long j) {
        if (ProtobufUnsafeUtil.isBigEndian) {
            return ProtobufUnsafeUtil.getBooleanBigEndian(obj, j);
        }
        return ProtobufUnsafeUtil.getBooleanLittleEndian(obj, j);
    }
}
