package unnamed;

import java.util.Arrays;

/**
 * The bits of a QR code's data as QrCodeDialog and the QR segments write them, most significant
 * bit first (the beacon ping callback that shared this class is BeaconPingCallback).
 */
public final class BitBuffer {
    public final int kind;
    public int size;
    public Object data;

    public void writeBit(boolean bit) {
        Object obj = this.data;
        if (this.size == ((int[]) obj).length * 8) {
            int[] words = (int[]) obj;
            this.data = Arrays.copyOf(words, words.length + 32);
        }
        if (bit) {
            Object obj2 = this.data;
            int[] words2 = (int[]) obj2;
            int i = this.size;
            words2[i / 8] = (128 >>> (i % 8)) | words2[i / 8];
        }
        this.size++;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < this.size; i++) {
                    sb.append(((((int[]) this.data)[i / 8] >>> (7 - (i % 8))) & 1) == 1 ? '1' : '0');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public BitBuffer() {
        this.kind = 0;
        this.data = new int[32];
    }

    public final void writeBits(int value, int count) {
        for (int i = 0; i < count; i++) {
            writeBit(((value >>> ((count - i) - 1)) & 1) == 1);
        }
    }

}
