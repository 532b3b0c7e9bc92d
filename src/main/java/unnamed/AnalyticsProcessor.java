/*
 * Listens to player and media-source events, can be disposed, and adds attaching to a media
 * period, range seeking and reset.
 */
package unnamed;

public interface AnalyticsProcessor extends PlayerEventListener, com.google.android.exoplayer2.source.MediaSourceEventListener, Disposable {
	void attach(RegularArrayList pidManager, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId periodKey);

	void seekTo(int periodIndex, long startTimeMs, long endTimeMs);

	void reset();
}
