package unnamed;

import android.content.Context;

/**
 * A stand-in for the ad SDK's internals: opens an ad's launch intent (DispatchingHandler.openOverlay,
 * kind 4). No ad is ever really loaded, so nothing is opened and the answer is false.
 */
public final class OverlayLauncher {
    public static boolean launch(Context context, IntentRequest request, Object communicator, PlaybackListener4 listener,
            Object tracking, String requestTag) {
        return false;
    }
}
