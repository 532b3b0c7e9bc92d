/*
 * Sends a display-mode switch to an overlay service. The caller package and mode go into one
 * Bundle, which is first dispatched to the overlay's primary and secondary targets and then passed
 * to showOverlay along with an OverlayCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class SwitchDisplayModeTask implements Runnable {
    public final OverlayRequest request;
    public final OverlayInfo overlayInfo;
    public final int displayMode;
    public final DisplayCallback callback;

    public SwitchDisplayModeTask(OverlayRequest overlayRequest, OverlayInfo overlayInfo, int i, DisplayCallback displayCallback) {
        this.request = overlayRequest;
        this.overlayInfo = overlayInfo;
        this.displayMode = i;
        this.callback = displayCallback;
    }

    @Override
    public final void run() {
        OverlayRequest overlayRequest = this.request;
        String str = overlayRequest.callerPackage;
        OverlayInfo info = this.overlayInfo;
        int i = this.displayMode;
        DisplayCallback displayCallback = this.callback;
        try {
            OverlayBinder service = overlayRequest.service;
            // A null service throws a NullPointerException, which the RemoteException handler does
            // not catch. A null binder skips the request without any notice.
            if (service == null) {
                throw null;
            }
            IOverlayBinder binder = service.binder;
            if (binder != null) {
                Bundle bundle = new Bundle();
                bundle.putString("callerPackage", str);
                bundle.putInt("displayMode", i);

                OverlayRequest.dispatch(info.primary, new PrimaryMessage(bundle));
                OverlayRequest.dispatch(info.secondary, new SecondaryMessage(bundle));

                binder.showOverlay(bundle, new OverlayCallback(overlayRequest, displayCallback));
            }
        } catch (RemoteException e) {
            // Remote failures are only logged, with the mode and the caller package.
            OverlayRequest.LOG.log(e, "switchDisplayMode overlay display to %d from: %s", Integer.valueOf(i), str);
        }
    }
}
