/*
 * Forwards video lifecycle events to a remote callback: start becomes onStarted, stop becomes
 * onVideoPause and cancel becomes onVideoCancel. Each event looks up the controller's video
 * control and its callback afresh. It does nothing if either is absent or the lookup fails.
 */
package unnamed;

import android.os.RemoteException;

public final class VideoLifecycleCallbacks extends ListenerHolder.Listener {
    public final AdVideoHolder controller;

    public VideoLifecycleCallbacks(AdVideoHolder adVideoHolder) {
        this.controller = adVideoHolder;
    }

    @Override
    public final void onStart() {
        VideoEventsRemote events;
        VideoControlService control = this.controller.getVideoControl();
        if (control != null) {
            try {
                events = control.getCallback();
            } catch (RemoteException unused) {
                return;
            }
        } else {
            events = null;
        }
        if (events == null) {
            return;
        }
        try {
            events.onStarted();
        } catch (RemoteException e) {
            AdsLogBase.error("Unable to call onVideoEnd()", e);
        }
    }

    @Override
    public final void onStop() {
        VideoEventsRemote events;
        VideoControlService control = this.controller.getVideoControl();
        if (control != null) {
            try {
                events = control.getCallback();
            } catch (RemoteException unused) {
                return;
            }
        } else {
            events = null;
        }
        if (events == null) {
            return;
        }
        try {
            events.onVideoPause();
        } catch (RemoteException e) {
            AdsLogBase.error("Unable to call onVideoEnd()", e);
        }
    }

    @Override
    public final void onCancel() {
        VideoEventsRemote events;
        VideoControlService control = this.controller.getVideoControl();
        if (control != null) {
            try {
                events = control.getCallback();
            } catch (RemoteException unused) {
                return;
            }
        } else {
            events = null;
        }
        if (events == null) {
            return;
        }
        try {
            events.onVideoCancel();
        } catch (RemoteException e) {
            AdsLogBase.error("Unable to call onVideoEnd()", e);
        }
    }
}
