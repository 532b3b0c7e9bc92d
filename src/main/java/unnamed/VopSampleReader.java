/*
 * Keeps the state for writing one sample's metadata to the track output per unit of an MPEG-4 part
 * 2 video stream. readSliceFlag finds the byte after the unit's header, even when it arrives in a
 * later data chunk, and emitSample then writes the sample.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.TrackOutput;

/**
 * Writes the sample metadata of an MPEG-4 part 2 / H.263 video stream: one sample per VOP (start
 * code 0xB6), a key frame when its coding type is I.
 */
public final class VopSampleReader {
    public boolean awaitingBody;
    public int bodyOffset;
    public long frameTimestamp;
    public long lastTimestamp;
    public int nalType;
    public boolean sawIdr;
    public final TrackOutput sink;
    public boolean syncSample;

    public VopSampleReader(TrackOutput trackOutput) {
        this.sink = trackOutput;
    }

    public final void emitSample(int i, long j, boolean z) {
        // A sample time must already be set before any sample is written.
        SharedUtils.checkValid(this.frameTimestamp != C.TIME_UNSET);
        if (this.nalType == 182 && z && this.sawIdr) {
            long j2 = j - this.lastTimestamp;
            int i2 = this.syncSample ? 1 : 0;
            // Size is the distance from the last recorded position, and flags 1 marks a key frame.
            this.sink.sampleMetadata(this.frameTimestamp, i2, (int) j2, i, null);
        }
        // A unit of type 179 keeps the old start position, so its bytes count toward the next
        // sample's size.
        if (this.nalType != 179) {
            this.lastTimestamp = j;
        }
    }

    public final void readSliceFlag(int i, byte[] bArr, int i2) {
        if (this.awaitingBody) {
            // For example, with bodyOffset -5 and a 4-byte chunk at 0, i3 is 6. That is past the
            // chunk, so bodyOffset becomes -1, and the next chunk then reads its byte 2.
            int i3 = (i + 1) - this.bodyOffset;
            if (i3 < i2) {
                this.syncSample = ((bArr[i3] & 192) >> 6) == 0;
                this.awaitingBody = false;
                return;
            }
            this.bodyOffset = (i2 - i) + this.bodyOffset;
        }
    }
}
