package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's internals: opens a loaded ad's full-screen overlay (immersive or not) in a context. */
public interface OverlayPresenter {
    void showOverlay(boolean immersive, Context context, TimeoutRequest timeoutRequest);
}
