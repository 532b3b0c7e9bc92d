/*
 * Pairs two RTSP-package objects, stored as trackInfo and session, so they travel as one value; it
 * holds them and does nothing else.
 */
package unnamed;

public final class RtspTrackPair {
    public final com.google.android.exoplayer2.source.rtsp.f.b trackInfo;
    public final com.google.android.exoplayer2.source.rtsp.f session;

    public RtspTrackPair(com.google.android.exoplayer2.source.rtsp.f.b trackInfo, com.google.android.exoplayer2.source.rtsp.f session) {
        this.trackInfo = trackInfo;
        this.session = session;
    }
}
