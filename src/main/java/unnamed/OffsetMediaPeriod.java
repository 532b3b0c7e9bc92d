/*
 * Wraps a media period whose timeline is shifted by offsetUs. Positions passed in are reduced by
 * the offset before reaching the inner period, and positions it returns are increased by it.
 * Sample streams are wrapped in OffsetSampleStream on the way out and unwrapped on the way in.
 * prepare stores the callback and registers this wrapper with the inner period, so the inner
 * period's events are re-reported with the wrapper as their source. prepare must therefore run
 * before any such event arrives.
 */
package unnamed;

import com.google.android.exoplayer2.source.SampleStream;

import com.google.android.exoplayer2.SeekParameters;

import java.io.IOException;

public final class OffsetMediaPeriod implements ExoMediaPeriod, EventSink {
    public EventSink callback;
    public final ExoMediaPeriod mediaPeriod;
    /**
     * Added to every position leaving the inner period and subtracted from every position entering
     * it.
     */
    public final long offsetUs;

    public OffsetMediaPeriod(ExoMediaPeriod mediaPeriod2, long j) {
        this.mediaPeriod = mediaPeriod2;
        this.offsetUs = j;
    }

    @Override
    public final void maybeThrowPrepareError() throws IOException {
        this.mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public final long getNextLoadPositionUs() {
        long nextLoadPositionUs = this.mediaPeriod.getNextLoadPositionUs();
        // Long.MIN_VALUE is a marker, not a position. Shifting it would turn it into an ordinary,
        // very early time.
        return nextLoadPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : nextLoadPositionUs + this.offsetUs;
    }

    @Override
    public final boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public final long getBufferedPositionUs() {
        long bufferedPositionUs = this.mediaPeriod.getBufferedPositionUs();
        // Long.MIN_VALUE is passed through unshifted for the same reason.
        return bufferedPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : bufferedPositionUs + this.offsetUs;
    }

    @Override
    public final long seekToUs(long j) {
        ExoMediaPeriod mediaPeriod2 = this.mediaPeriod;
        long j2 = this.offsetUs;
        // With an offset of 5000000: a request for 12000000 becomes 7000000 for the inner period,
        // and an inner result of 6800000 comes back as 11800000.
        return mediaPeriod2.seekToUs(j - j2) + j2;
    }

    @Override
    public final void discardBuffer(long j) {
        this.mediaPeriod.discardBuffer(j - this.offsetUs);
    }

    @Override
    public final long selectTracks(ScopedInput[] scopedInputArr, boolean[] zArr, SampleStream[] sampleStreamArr, boolean[] zArr2, long j) {
        // Builds an unwrapped copy for the inner period, leaving the caller's array untouched
        // until the inner call returns.
        SampleStream[] sampleStreamArr2 = new SampleStream[sampleStreamArr.length];
        for (int i = 0; i < sampleStreamArr.length; i++) {
            // Every non-null entry must be an OffsetSampleStream from an earlier call; any other
            // stream type throws ClassCastException.
            OffsetSampleStream offsetSampleStream = (OffsetSampleStream) sampleStreamArr[i];
            sampleStreamArr2[i] = offsetSampleStream != null ? offsetSampleStream.delegate : null;
        }
        ExoMediaPeriod mediaPeriod2 = this.mediaPeriod;
        long j2 = this.offsetUs;
        long selectTracks = mediaPeriod2.selectTracks(scopedInputArr, zArr, sampleStreamArr2, zArr2, j - j2);
        for (int i2 = 0; i2 < sampleStreamArr.length; i2++) {
            SampleStream sampleStream = sampleStreamArr2[i2];
            // A slot the inner period cleared is cleared in the caller's array too.
            if (sampleStream == null) {
                sampleStreamArr[i2] = null;
            } else {
                SampleStream sampleStream2 = sampleStreamArr[i2];
                // The existing wrapper is kept when it already wraps the same inner stream; a new
                // one is made only for new or replaced streams.
                if (sampleStream2 == null || ((OffsetSampleStream) sampleStream2).delegate != sampleStream) {
                    sampleStreamArr[i2] = new OffsetSampleStream(sampleStream, j2);
                }
            }
        }
        // The inner start position is in the inner timeline, so it is shifted back.
        return selectTracks + j2;
    }

    @Override
    public final long getAdjustedSeekPositionUs(long j, SeekParameters seekParameters) {
        ExoMediaPeriod mediaPeriod2 = this.mediaPeriod;
        long j2 = this.offsetUs;
        return mediaPeriod2.getAdjustedSeekPositionUs(j - j2, seekParameters) + j2;
    }

    @Override
    public final void onDataReceived(ExpiringEntry expiringEntry) {
        EventSink eventSink = this.callback;
        // Throws NullPointerException if an event arrives before prepare has stored the callback.
        eventSink.getClass();
        eventSink.onDataReceived(this);
    }

    @Override
    public final void prepare(EventSink eventSink, long j) {
        this.callback = eventSink;
        // Passing this, not the caller's callback, routes inner events through onStateChanged and
        // onDataReceived, where the wrapper substitutes itself as the source.
        this.mediaPeriod.prepare(this, j - this.offsetUs);
    }

    @Override
    public final void onStateChanged(ExoMediaPeriod mediaPeriod2) {
        EventSink eventSink = this.callback;
        eventSink.getClass();
        eventSink.onStateChanged(this);
    }

    @Override
    public final void reevaluateBuffer(long j) {
        this.mediaPeriod.reevaluateBuffer(j - this.offsetUs);
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        long j = loadingInfo.positionUs;
        // Copies bufferedUs and flags unchanged into a new LoadingInfo and shifts only the
        // position, so the caller's object is not altered.
        LoadingInfoBuilder loadingInfoBuilder = new LoadingInfoBuilder(0);
        loadingInfoBuilder.bufferedUs = loadingInfo.bufferedUs;
        loadingInfoBuilder.flags = loadingInfo.flags;
        loadingInfoBuilder.positionUs = j - this.offsetUs;
        return this.mediaPeriod.continueLoading(new LoadingInfo(loadingInfoBuilder));
    }

    @Override
    public final long getAdjustedPositionUs() {
        long adjustedPositionUs = this.mediaPeriod.getAdjustedPositionUs();
        return adjustedPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : adjustedPositionUs + this.offsetUs;
    }
}
