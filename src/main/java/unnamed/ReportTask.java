package unnamed;

/**
 * Captures one report's values so it can be posted to an executor and delivered to the session's
 * listener later.
 */
public final class ReportTask implements Runnable {
    public final PlaybackSession owner;
    public final long offset;
    public final int flags;
    public final int count;
    public final VideoTrackInfo mode;
    public final long startMillis;
    public final long endMillis;
    public final long bytesSent;
    public final long bytesReceived;

    public ReportTask(PlaybackSession owner, long offset, int flags, int count, VideoTrackInfo mode, long startMillis, long endMillis, long bytesSent, long bytesReceived) {
        this.owner = owner;
        this.offset = offset;
        this.flags = flags;
        this.count = count;
        this.mode = mode;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.bytesSent = bytesSent;
        this.bytesReceived = bytesReceived;
    }

    @Override
    public final void run() {
        PlaybackSession owner = this.owner;
        // Start and end times are turned from milliseconds into whole seconds by integer division,
        // so 1999 ms becomes 1. Byte counts are passed on unchanged.
        owner.listener.onReport(owner.id, this.offset, this.flags, this.count, this.mode, this.startMillis / 1000, this.endMillis / 1000, this.bytesSent, this.bytesReceived);
    }
}
