/*
 * Buffers NAL units of one type. startNalUnit arms recording only when the given type equals
 * marker, appendToNalUnit copies chunks in while armed, and endNalUnit trims trailing bytes and
 * flags the unit complete. The buffer always starts with the three-byte prefix 0, 0, 1, so
 * recorded data begins at index 3.
 */
package unnamed;

import java.util.Arrays;

/**
 * One kind of NAL unit (marker is its type) copied out of the stream as AvcReader finds it: the
 * members carry the names AvcReader reads them by.
 */
public final class ByteRecorder {
    public byte[] nalData;
    public boolean isCompleted;
    public final int marker;
    public boolean recording;
    public int nalLength;

    public ByteRecorder(int marker) {
        this.marker = marker;
        // That is the 3-byte prefix plus room for 128 data bytes before the first growth.
        byte[] initial = new byte[131];
        this.nalData = initial;
        initial[2] = 1;
    }

    public final void appendToNalUnit(int offset, byte[] nalUnitData, int limit) {
        if (this.recording) {
            int count = limit - offset;
            byte[] current = this.nalData;
            int length = current.length;
            int required = this.nalLength + count;
            if (length < required) {
                // Growth doubles the needed size, not the current length. For example, a 131-byte
                // buffer holding 100 bytes that gets 50 more becomes 300 bytes, and copyOf keeps
                // the prefix.
                this.nalData = Arrays.copyOf(current, required * 2);
            }
            System.arraycopy(nalUnitData, offset, this.nalData, this.nalLength, count);
            this.nalLength += count;
        }
    }

    public final boolean endNalUnit(int trailing) {
        if (this.recording) {
            // trailing counts bytes already appended that lie past the unit's end, so only the
            // length is cut and the array is left as is.
            this.nalLength -= trailing;
            this.recording = false;
            this.isCompleted = true;
            return true;
        }
        return false;
    }

    public final void reset() {
        this.recording = false;
        this.isCompleted = false;
    }

    public final void startNalUnit(int type) {
        // A unit must be ended, or the recorder reset, before another starts, or checkState fails.
        Assertions.checkState(!this.recording);
        boolean z = type == this.marker;
        this.recording = z;
        if (z) {
            // The length restarts at 3, so new data overwrites the previous unit but keeps the
            // prefix.
            this.nalLength = 3;
            this.isCompleted = false;
        }
    }
}
