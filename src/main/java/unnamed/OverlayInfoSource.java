package unnamed;

/** Stand-in for the ad SDK's internals: what an ad overlay reports its events to (AdOverlayInfoParcel's listener). */
public interface OverlayInfoSource {
}
