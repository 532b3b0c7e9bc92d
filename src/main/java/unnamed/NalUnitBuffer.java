package unnamed;

import java.util.Arrays;

/**
 * Collects one NAL unit of a given type (SPS, PPS, VPS, SEI) from the stream: it starts filling
 * when a unit of its type begins, takes the bytes passed in, and is completed when the unit ends.
 * The data starts with a 00 00 01 start code.
 */
public final class NalUnitBuffer {
    public int size;
    public boolean isFilling;
    public final int targetType;
    public boolean isCompleted;
    public byte[] data;

    public NalUnitBuffer(int targetType) {
        this.targetType = targetType;
        byte[] bytes = new byte[131];
        this.data = bytes;
        bytes[2] = 1;
    }

    /** Appends bytes[offset..end) while a unit of the target type is being filled. */
    public final void append(int offset, byte[] bytes, int end) {
        if (this.isFilling) {
            int length = end - offset;
            byte[] current = this.data;
            int capacity = current.length;
            int required = this.size + length;
            if (capacity < required) {
                this.data = Arrays.copyOf(current, required + required);
            }
            System.arraycopy(bytes, offset, this.data, this.size, length);
            this.size += length;
        }
    }

    public final void reset() {
        this.isFilling = false;
        this.isCompleted = false;
    }

    /** Starts filling when the unit that begins has the target type. */
    public final void startIfType(int nalUnitType) {
        if (this.isFilling) {
            throw new IllegalStateException();
        }
        boolean matches = nalUnitType == this.targetType;
        this.isFilling = matches;
        if (matches) {
            this.size = 3;
            this.isCompleted = false;
        }
    }

    /** Ends the unit, dropping the given number of trailing bytes; false when none was filling. */
    public final boolean discardTail(int bytesToDiscard) {
        if (!this.isFilling) {
            return false;
        }
        this.size -= bytesToDiscard;
        this.isFilling = false;
        this.isCompleted = true;
        return true;
    }

    /** startIfType under the name Mpeg2VideoReader calls it by. */
    public final void start(int nalUnitType) {
        startIfType(nalUnitType);
    }

    /** discardTail under the name Mpeg2VideoReader calls it by. */
    public final boolean isComplete(int bytesToDiscard) {
        return discardTail(bytesToDiscard);
    }
}
