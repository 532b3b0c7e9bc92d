/*
 * Mutable holder of a player's stream state, read and written directly through public fields with
 * no checks. The integer state drives the two queries: 0 counts as idle, 1 as active, and any
 * other value as neither.
 */
package unnamed;

public final class StreamState {

    public int state;
    public int videoWidth;
    public int videoHeight;
    public TrackInfo trackInfo;
    public boolean hasTimeline;
    public boolean isAudioOnly;
    public boolean isCompleted;
    public boolean isHdr;
    public TimelineData timeline;
    public boolean isLocked;
    public boolean isSeekable;
    public boolean isPrepared;
    public boolean autoPlay;
    public int index;
    public boolean isBuffering;
    public int count;
    public int trackIndex;
    public boolean isLive;
    public boolean isMuted;
    public SpanIndexCache spanIndexCache;
    public float playbackSpeed;
    public boolean isPaused;
    public boolean isVisible;

    public final boolean isIdle() {
        return this.state == 0;
    }

    public final boolean isActive() {
        return this.state == 1;
    }
}
