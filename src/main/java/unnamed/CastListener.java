package unnamed;

import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.integration.cast.CastManager;

/**
 * Hears the cast player's session come and go. A new session gets the media of the screen that
 * asked to cast; when the session ends, that screen goes on playing locally.
 */
public final class CastListener implements SessionAvailabilityListener {

    private static CastManager.CastHost host() {
        WeakReference<CastManager.CastHost> ref = CastBridge.listenerRef;
        return ref != null ? ref.get() : null;
    }

    @Override
    public void onCastSessionAvailable() {
        CastManager.CastHost host = host();
        if (host != null) {
            CastBridge.sendMedia(host, false);
        }
    }

    @Override
    public void onCastSessionUnavailable() {
        CastManager.CastHost host = host();
        if (host != null) {
            // -1 asks for no particular position, as CastManager.reset does.
            host.resumePlayback(-1L, true, false);
        }
    }
}
