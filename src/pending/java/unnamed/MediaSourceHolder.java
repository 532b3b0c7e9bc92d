/*
 * Wraps a media source in a MaskingMediaSource and reports that source's masking timeline as its
 * own timeline. A private lock object, created per holder, serves as its unique id. pendingCount
 * and enabled start at their defaults, and listeners starts empty.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;

public final class MediaSourceHolder implements TimelineHolder {
    public int pendingCount;
    public boolean enabled;
    public final MaskingMediaSource source;
    public final ArrayList listeners;
    public final Object lock;

    public MediaSourceHolder(MediaSource mediaSource, boolean b) {
        this.source = new MaskingMediaSource(mediaSource, b);
        this.listeners = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final Timeline getTimeline() {
        return this.source.maskingTimeline;
    }

    @Override
    public final Object getUid() {
        return this.lock;
    }
}
