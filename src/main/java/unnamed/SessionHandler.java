/*
 * Contract for attaching DRM init data, releasing, fetching indexed TrackOutput3 items and setting
 * a TimeSource listener.
 */
package unnamed;

public interface SessionHandler {
    void attach(com.google.android.exoplayer2.drm.DrmInitData context);

    void release();

    TrackOutput3 getItem(int index);

    void setListener(TimeSource listener);
}
