package unnamed;

/** Stand-in for the ad SDK's internals: the loaded ad's side of its overlay, which the overlay tells its events (AdOverlayInfoParcel's listener). */
public class OverlayResponse {
}
