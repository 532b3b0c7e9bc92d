package unnamed;

import java.util.Arrays;

public final class NalUnitTargetBuffer {
    public int e;
    public boolean b;
    public final int targetType;
    public boolean c;
    public byte[] d;

    public NalUnitTargetBuffer(int targetType) {
        this.targetType = targetType;
        byte[] bytes = new byte[131];
        this.d = bytes;
        bytes[2] = 1;
    }

    public final void a(int offset, byte[] bytes, int end) {
        if (this.b) {
            int length = end - offset;
            byte[] current = this.d;
            int capacity = current.length;
            int required = this.e + length;
            if (capacity < required) {
                this.d = Arrays.copyOf(current, required + required);
            }
            System.arraycopy(bytes, offset, this.d, this.e, length);
            this.e += length;
        }
    }

    public final void reset() {
        this.b = false;
        this.c = false;
    }

    public final void c(int nalUnitType) {
        fq6.S(!this.b);
        boolean matches = nalUnitType == this.targetType;
        this.b = matches;
        if (matches) {
            this.e = 3;
            this.c = false;
        }
    }

    public final boolean d(int bytesToDiscard) {
        if (!this.b) {
            return false;
        }
        this.e -= bytesToDiscard;
        this.b = false;
        this.c = true;
        return true;
    }
}
