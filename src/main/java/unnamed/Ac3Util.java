package unnamed;

import com.google.android.exoplayer2.audio.Ac3Util.SyncFrameInfo;

/**
 * Reads an (E-)AC-3 sync frame header from the tree's bit array (Ac3Reader2): ExoPlayer's Ac3Util
 * reads it, from the array's current position, which ends after the header as there.
 */
public final class Ac3Util {
    private Ac3Util() {
    }

    /** What a sync frame header tells: its MIME type, channel count, sample rate, frame size in bytes and samples per frame. */
    public static final class SyncInfo {
        public final String mimeType;
        public final int channelCount;
        public final int sampleRate;
        public final int frameSize;
        public final int sampleCount;

        public SyncInfo(String mimeType, int channelCount, int sampleRate, int frameSize, int sampleCount) {
            this.mimeType = mimeType;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.frameSize = frameSize;
            this.sampleCount = sampleCount;
        }
    }

    public static SyncInfo parseAc3SyncframeInfo(ParsableBitArray data) {
        com.google.android.exoplayer2.util.ParsableBitArray bits = new com.google.android.exoplayer2.util.ParsableBitArray(data.data);
        bits.setPosition(data.getPosition());
        SyncFrameInfo info = com.google.android.exoplayer2.audio.Ac3Util.parseAc3SyncframeInfo(bits);
        data.setPosition(bits.getPosition());
        return new SyncInfo(info.mimeType, info.channelCount, info.sampleRate, info.frameSize, info.sampleCount);
    }
}
