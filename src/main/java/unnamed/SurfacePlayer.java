package unnamed;

import android.view.Surface;

/**
 * The player whose video surface SurfaceCallbackListener follows: the surface it was handed (kept
 * in surface by the listener) and the size the view reports. No engine renders here, so the
 * surface is only held.
 */
public class SurfacePlayer {
    public Surface surface;
    /** The surface the video is drawn to, as setSurface last handed it. */
    public Surface videoSurface;
    public int surfaceWidth;
    public int surfaceHeight;
    /** The player's analytics collector, which its surface and error events go to. */
    public AnalyticsCollector analyticsCollector;
    /** The video format being rendered and its decoder counters; cleared when video is disabled (CallbackRunnable kind 0). */
    public com.google.android.exoplayer2.Format activeInput;
    public com.google.android.exoplayer2.decoder.DecoderCounters activeStats;

    public void setSurface(Surface surface) {
        this.videoSurface = surface;
    }

    public void onSurfaceSizeChanged(int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
    }
}
