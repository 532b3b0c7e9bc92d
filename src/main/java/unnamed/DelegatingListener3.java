/*
 * Fans incoming callbacks out to up to five optional delegates, one per listener role, and drops
 * an event when its delegate is null. The display delegate receives six callbacks: selection,
 * ready, hide, start, stop and resume. Session state, bundle messages, errors and close each go to
 * their own field. Every forwarding method is synchronized on this instance, so each delegate runs
 * while the monitor is held, and one slow delegate delays every other event.
 */
package unnamed;

import android.os.Bundle;

public class DelegatingListener3 implements StateListener, BundleListener, DisplayListener, ErrorListener, Releasable2 {
    /**
     * The delegates are public and can be reassigned or cleared at any time; clearing a field only
     * silences its events.
     */
    public StateListener sessionListener;
    public BundleListener bundleListener;
    public DisplayListener displayListener;
    public ErrorListener errorListener;
    public Releasable2 closeListener;

    @Override
    public final synchronized void onSelectionChanged(int selectedIndex) {
        // The field is read once into a local, so the reference that is null-checked is the same
        // one that gets called.
        DisplayListener displayListener2 = this.displayListener;
        if (displayListener2 != null) {
            displayListener2.onSelectionChanged(selectedIndex);
        }
    }

    @Override
    public final synchronized void onReady() {
        DisplayListener displayListener2 = this.displayListener;
        if (displayListener2 != null) {
            displayListener2.onReady();
        }
    }

    @Override
    public final synchronized void onHide() {
        DisplayListener displayListener2 = this.displayListener;
        if (displayListener2 != null) {
            displayListener2.onHide();
        }
    }

    @Override
    public final synchronized void onStart() {
        DisplayListener displayListener2 = this.displayListener;
        if (displayListener2 != null) {
            displayListener2.onStart();
        }
    }

    @Override
    public final synchronized void onClose() {
        Releasable2 closeListener2 = this.closeListener;
        if (closeListener2 != null) {
            closeListener2.onClose();
        }
    }

    @Override
    public final synchronized void onStateChanged() {
        StateListener sessionListener = this.sessionListener;
        if (sessionListener != null) {
            sessionListener.onStateChanged();
        }
    }

    @Override
    public final synchronized void onError(String errorCode, String guid) {
        // The error code and guid pass through unchanged; nothing is filtered here.
        ErrorListener errorListener2 = this.errorListener;
        if (errorListener2 != null) {
            errorListener2.onError(errorCode, guid);
        }
    }

    @Override
    public final synchronized void onStop() {
        DisplayListener displayListener2 = this.displayListener;
        if (displayListener2 != null) {
            displayListener2.onStop();
        }
    }

    @Override
    public final synchronized void onMessage(Bundle bundle, String str) {
        BundleListener bundleListener = this.bundleListener;
        if (bundleListener != null) {
            bundleListener.onMessage(bundle, str);
        }
    }

    @Override
    public final synchronized void onResume() {
        DisplayListener displayListener2 = this.displayListener;
        if (displayListener2 != null) {
            displayListener2.onResume();
        }
    }
}
