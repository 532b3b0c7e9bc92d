/*
 * Reports a track choice to the session's PlaybackReporter, with the position converted to whole
 * seconds.
 */
package unnamed;

public final class TimedWriteTask implements Runnable {
	public final PlaybackSession owner;
	public final VideoTrackInfo track;
	public final long timeMillis;

	public TimedWriteTask(PlaybackSession owner, VideoTrackInfo subtitle, long seekPosition) {
		this.owner = owner;
		this.track = subtitle;
		this.timeMillis = seekPosition;
	}

	@Override
	public final void run() {
		PlaybackSession value = owner;
		PlaybackReporter progressTracker = value.reporter;
		int trackIndex = value.trackIndex;
		// Integer division truncates, so 90500 ms gives 90. trackIndex is read when run()
		// executes, not when the task is created.
		long seconds = timeMillis / 1000L;
		progressTracker.onTrackSelected(trackIndex, track, 0, seconds);
	}
}
