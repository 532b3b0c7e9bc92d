/*
 * Holds the values of one load report so that it can be posted and run later; run passes them,
 * along with the owning session's index, to that session's listener.
 */
package unnamed;

public final class LoadStartedReportTask implements Runnable {
    public final int flags;
    public final long fromMillis;
    public final int mode;
    public final PlaybackSession owner;
    public final VideoTrackInfo request;
    public final long start;
    public final long toMillis;

    public LoadStartedReportTask(PlaybackSession owner, long start, int mode, int flags, VideoTrackInfo request, long fromMillis, long toMillis) {
        this.owner = owner;
        this.start = start;
        this.mode = mode;
        this.flags = flags;
        this.request = request;
        this.fromMillis = fromMillis;
        this.toMillis = toMillis;
    }

    @Override
    public final void run() {
        PlaybackSession playbackSession = this.owner;
        // The millisecond bounds become whole seconds by truncating division, so 2999 ms is
        // reported as 2.
        playbackSession.listener.report(playbackSession.index, this.start, this.mode, this.flags, this.request, this.fromMillis / 1000L, this.toMillis / 1000L);
    }
}
