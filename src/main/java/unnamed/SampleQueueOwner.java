package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;

/**
 * The media period a seek map is handed to (DispatchRunnable12's default kind, as ExoPlayer's
 * progressive media period takes one from its extractor): the map, the duration, whether it can
 * seek, and who hears of it once started; before that, the waiting preparation step runs.
 */
public class SampleQueueOwner {
    public interface Listener {
        void onSeekMapReady(long durationUs, boolean seekable, boolean unseekable);
    }

    public SeekMap3 activeSeekMap;
    public SeekMap seekMap;
    public long durationUs;
    public boolean isLive;
    public boolean unseekable;
    public int state;
    public boolean started;
    public Listener listener;
    /** The preparation step waiting for the seek map, or null. */
    public Runnable pending;

    public void flushPending() {
        Runnable step = this.pending;
        this.pending = null;
        if (step != null) {
            step.run();
        }
    }
}
