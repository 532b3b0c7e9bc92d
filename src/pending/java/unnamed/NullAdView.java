/*
 * Do-nothing AdManagerBase: nearly every override is empty or returns null or false, so most calls
 * yield no ads, no state and no errors. The working parts are d1, which stores an event listener,
 * and u1, which logs that the full Google Mobile Ads SDK needs current Google Play services and
 * then posts event 1 to that listener on the main thread. b returns a new empty Bundle rather than
 * null.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Bundle;

public final class NullAdView extends AdManagerBase {
    /**
     * Set only by d1 and read only by the task that u1 posts.
     */
    public AdEventListener adListener;

    @Override // unnamed.AdManagerBase
    public final AdEventListener C1() {
        return null;
    }

    @Override // unnamed.AdManagerBase
    public final AdPlaybackState E1() {
        return null;
    }

    @Override // unnamed.AdManagerBase
    public final void F() {
    }

    @Override // unnamed.AdManagerBase
    public final ResponseInfo F1() {
        return null;
    }

    @Override // unnamed.AdManagerBase
    public final IObjectWrapper G1() {
        return null;
    }

    @Override // unnamed.AdManagerBase
    public final VideoControlService H1() {
        return null;
    }

    @Override // unnamed.AdManagerBase
    public final void H3(IntParcelable intParcelable) {
    }

    @Override // unnamed.AdManagerBase
    public final void J() {
    }

    @Override // unnamed.AdManagerBase
    public final void L0(ServiceRequest serviceRequest, ResponseCallback responseCallback) {
    }

    @Override // unnamed.AdManagerBase
    public final void M() {
    }

    @Override // unnamed.AdManagerBase
    public final void N0(CallbackHandle callbackHandle) {
    }

    @Override // unnamed.AdManagerBase
    public final String N1() {
        return null;
    }

    @Override // unnamed.AdManagerBase
    public final void O2(PlaybackService obj) {
    }

    @Override // unnamed.AdManagerBase
    public final boolean O4() {
        return false;
    }

    @Override // unnamed.AdManagerBase
    public final boolean P() {
        return false;
    }

    @Override // unnamed.AdManagerBase
    public final String P1() {
        return null;
    }

    @Override // unnamed.AdManagerBase
    public final boolean Q() {
        return false;
    }

    @Override // unnamed.AdManagerBase
    public final void R() {
    }

    @Override // unnamed.AdManagerBase
    public final void S() {
    }

    @Override // unnamed.AdManagerBase
    public final void W0() {
    }

    @Override // unnamed.AdManagerBase
    public final AdRequestConfig a() {
        return null;
    }

    @Override // unnamed.AdManagerBase
    public final Bundle b() {
        // A fresh Bundle on each call, so a caller may add to it without affecting other callers
        // or later results.
        return new Bundle();
    }

    @Override // unnamed.AdManagerBase
    public final void c3(CorrelationIdProviderProxy correlationIdProviderProxy) {
    }

    @Override // unnamed.AdManagerBase
    public final void d1(AdEventListener adEventListener) {
        // Replaces any earlier listener; passing null suppresses later failure events, because the
        // posted task checks the field when it runs.
        this.adListener = adEventListener;
    }

    @Override // unnamed.AdManagerBase
    public final void d4(boolean flag) {
    }

    @Override // unnamed.AdManagerBase
    public final String f() {
        return null;
    }

    @Override // unnamed.AdManagerBase
    public final void f1(EventHook eventHook) {
    }

    @Override // unnamed.AdManagerBase
    public final void g() {
    }

    @Override // unnamed.AdManagerBase
    public final void g5(boolean flag) {
    }

    @Override // unnamed.AdManagerBase
    public final void k4(PlaybackControl control) {
    }

    @Override // unnamed.AdManagerBase
    public final void m() {
    }

    @Override // unnamed.AdManagerBase
    public final void m0(RemoteCallback2 remoteCallback2) {
    }

    @Override // unnamed.AdManagerBase
    public final void p1(AdPlaybackState adPlaybackState) {
    }

    @Override // unnamed.AdManagerBase
    public final void p3(IObjectWrapper callback32) {
    }

    @Override // unnamed.AdManagerBase
    public final void r() {
    }

    @Override // unnamed.AdManagerBase
    public final void t3(Registry registry) {
    }

    @Override // unnamed.AdManagerBase
    public final boolean u1(ServiceRequest serviceRequest) {
        AdsLogBase.log("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Tells the listener, when one is set, that the ad failed to load (code 1), as
        // DispatchTask11's default kind tells an ad loader's listener.
        MainThread.handler.post(() -> {
            // The field is read when the task runs, not when u1 is called, so a listener set by d1
            // in between still receives the event.
            if (adListener != null) {
                adListener.dispatchEvent(1);
            }
        });
        return false;
    }

    @Override // unnamed.AdManagerBase
    public final void u3(AdRequestConfig adRequestConfig) {
    }

    @Override // unnamed.AdManagerBase
    public final void v() {
    }

    @Override // unnamed.AdManagerBase
    public final void x() {
    }

    @Override // unnamed.AdManagerBase
    public final void x1(RemoteCallback remoteCallback) {
    }
}
