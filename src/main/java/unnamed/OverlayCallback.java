package unnamed;

/** A stand-in for the ad SDK's internals: told when an ad overlay is shown (DispatchingHandler.openOverlay). */
public interface OverlayCallback {
    void onOverlayShown();
}
