/*
 * Plain mutable pair of a DRM session and its media format.
 */
package unnamed;

public final class ConnectionState {
    public com.google.android.exoplayer2.drm.DrmSession hostInfo;
    public ExoFormat sessionState;
}
