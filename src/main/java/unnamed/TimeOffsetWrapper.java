/*
 * Passes every ChannelHost call to a delegate, except that listeners are first wrapped in a
 * TimeOffsetSeekMap that holds this wrapper and therefore its timeOffset.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

public final class TimeOffsetWrapper implements ChannelHost {
    public final ChannelHost delegate;
    public final long timeOffset;

    public TimeOffsetWrapper(long timeOffset, ChannelHost delegate) {
        this.timeOffset = timeOffset;
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void addListener(SeekMap3 seekMap) {
        // The wrapper receives this host and the given seek map, which is passed twice; only the
        // wrapper reaches the delegate, never the original listener.
        TimeOffsetSeekMap wrappedListener = new TimeOffsetSeekMap(this, seekMap, seekMap);
        this.delegate.addListener(wrappedListener);
    }

    @Override
    public final TrackOutput createChannel(int track1, int originalTrack) {
        // Channels are created by the delegate unchanged.
        return this.delegate.createChannel(track1, originalTrack);
    }
}
