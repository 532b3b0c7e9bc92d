package unnamed;

import android.app.Activity;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.DlnaCast;

/**
 * Casts the attached screen's media to a chosen Chromecast route, once SwitchTask4 (kind 3) has
 * resolved off the main thread how it would be sent. Media that Chromecast cannot take goes to
 * the DLNA renderer paired with the route (same address), when the dialog found one; else the
 * reason is told as CastManager tells a format that cannot be sent.
 */
public final class CastStartTask implements Runnable {
    public final Activity activity;
    public final CastBridge.CastMedia media;
    public final MediaRoutes.Route route;
    public final DlnaCast.Device pairedDevice;

    public CastStartTask(Activity activity, CastBridge.CastMedia media, MediaRoutes.Route route, DlnaCast.Device pairedDevice) {
        this.activity = activity;
        this.media = media;
        this.route = route;
        this.pairedDevice = pairedDevice;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (media == null || media.error != null) {
            if (pairedDevice != null) {
                CastManager.connectDlna(activity, pairedDevice);
            } else {
                String reason = media != null ? media.error : "?";
                CastManager.showMessage(activity, String.format(BaseApplication.instance.getString(R.string.send_to_tv_err_format), reason), true);
            }
            return;
        }
        // CastListener hands the media of this screen to the session once it is available.
        CastBridge.listenerRef = CastManager.hostRef;
        CastManager.onRouteSelected(activity, route);
        CastManager.CastHost host = CastManager.hostRef != null ? CastManager.hostRef.get() : null;
        if (host != null && CastBridge.castSession != null && CastBridge.castSession.isCastSessionAvailable()) {
            CastBridge.sendMedia(host, false);
        }
    }
}
