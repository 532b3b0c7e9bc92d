package unnamed;

/** A stand-in for the ad SDK's internals: an ad view's playback state (AdManagerBase E1/p1). Only its type stands here; no ad is ever really loaded. */
public interface AdPlaybackState {
}
