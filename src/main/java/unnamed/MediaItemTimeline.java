/*
 * Wraps a Timeline and overrides only getWindow. Each window is filled by the wrapped timeline,
 * and its media item is then replaced with the item given at construction, so every window reports
 * that one item.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;

import com.google.android.exoplayer2.source.ForwardingTimeline;

import com.google.android.exoplayer2.Timeline;

public final class MediaItemTimeline extends ForwardingTimeline {
    public final MediaItem mediaItem;

    public MediaItemTimeline(Timeline timeline, MediaItem mediaItem2) {
        super(timeline);
        this.mediaItem = mediaItem2;
    }

    @Override // unnamed.ForwardingTimeline
    public final com.google.android.exoplayer2.Timeline.Window getWindow(int i2, com.google.android.exoplayer2.Timeline.Window window, long j) {
        this.timeline.getWindow(i2, window, j);
        MediaItem mediaItem2 = this.mediaItem;
        // The assignment comes after the delegated call, so it overwrites whatever item the
        // wrapped timeline wrote.
        window.mediaItem = mediaItem2;
        return window;
    }
}
