package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's internals: a loaded full-screen ad that can be shown (immersive or not) in a context. */
public interface ShowableAd {
    void showAd(boolean immersive, Context context, TimeoutRequest timeoutRequest) throws AdShowException;
}
