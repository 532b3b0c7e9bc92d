/*
 * Playback renderer contract: it is configured with formats and sample streams, driven by position
 * and buffer calls, and exposes a clock.
 */
package unnamed;

import com.google.android.exoplayer2.source.SampleStream;

public interface RenderSink {

    boolean isReady();

    long getPosition();

    void reset();

    void configure(TrackFormat[] formats, PackedItems items, SampleStream[] streams);

    void play();

    boolean handleBuffer(long timeUs, float speed, boolean state, long limitUs);

    boolean canAdvance(long startUs, long endUs, float speed);

    PlaybackClock getClock();

    void flush();
}
