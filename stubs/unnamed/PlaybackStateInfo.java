package unnamed;

/**
 * Stand-in for a parcel type of the Google Mobile Ads SDK (not served, not rebuilt): what the ad
 * manager's binder interface (IMediaSessionRemote.getPlaybackState / setPlaybackState) answers and
 * takes. The stand-in client API hands out no ad manager, so no instance is made and no member is
 * read.
 */
public final class PlaybackStateInfo {
}
