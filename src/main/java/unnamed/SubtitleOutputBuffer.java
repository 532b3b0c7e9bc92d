package unnamed;

import java.util.List;

// Forwards to the wrapped source with all times shifted by offsetUs.
public abstract class SubtitleOutputBuffer extends com.google.android.exoplayer2.decoder.DecoderOutputBuffer implements com.google.android.exoplayer2.text.Subtitle {
    public com.google.android.exoplayer2.text.Subtitle delegate;
    public long offsetUs;
    /** The decoded text this buffer carries (BufferedDecoder's output). */
    public DecodedText content;

    /** Gives the buffer back to its decoder: release under the name the decoders' output buffers implement. */
    public void execute() {
    }

    @Override
    public void release() {
        execute();
    }

    @Override
    public final void clear() {
        super.clear();
        this.delegate = null;
    }

    @Override
    public final int getNextEventTimeIndex(long positionUs) {
        com.google.android.exoplayer2.text.Subtitle src = delegate;
        src.getClass();
        return src.getNextEventTimeIndex(positionUs - offsetUs);
    }

    @Override
    public final long getEventTime(int windowIndex) {
        com.google.android.exoplayer2.text.Subtitle src = delegate;
        src.getClass();
        return src.getEventTime(windowIndex) + offsetUs;
    }

    @Override
    public final List<com.google.android.exoplayer2.text.Cue> getCues(long positionUs) {
        com.google.android.exoplayer2.text.Subtitle src = delegate;
        src.getClass();
        return src.getCues(positionUs - offsetUs);
    }

    @Override
    public final int getEventTimeCount() {
        com.google.android.exoplayer2.text.Subtitle src = delegate;
        src.getClass();
        return src.getEventTimeCount();
    }
}
