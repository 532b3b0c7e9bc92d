package unnamed;

import java.util.Arrays;

public final class ByteRecorder {
    public byte[] buffer;
    public boolean finished;
    public final int marker;
    public boolean recording;
    public int size;

    public ByteRecorder(int marker) {
        this.marker = marker;
        byte[] initial = new byte[131];
        this.buffer = initial;
        initial[2] = 1;
    }

    public final void append(int offset, byte[] nalUnitData, int limit) {
        if (this.recording) {
            int count = limit - offset;
            byte[] current = this.buffer;
            int length = current.length;
            int required = this.size + count;
            if (length < required) {
                this.buffer = Arrays.copyOf(current, required * 2);
            }
            System.arraycopy(nalUnitData, offset, this.buffer, this.size, count);
            this.size += count;
        }
    }

    public final boolean discardTail(int trailing) {
        if (this.recording) {
            this.size -= trailing;
            this.recording = false;
            this.finished = true;
            return true;
        }
        return false;
    }

    public final void clear() {
        this.recording = false;
        this.finished = false;
    }

    public final void updateState(int type) {
        Assertions.checkState(!this.recording);
        boolean z = type == this.marker;
        this.recording = z;
        if (z) {
            this.size = 3;
            this.finished = false;
        }
    }
}
