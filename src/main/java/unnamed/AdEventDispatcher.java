/*
 * Sends ad events to the publisher's web view. reportCreationError builds a
 * "nativeObjectNotCreated" event with the caller's timestamp and passes it to dispatchEvent, which
 * serializes it, logs it and hands it on.
 */
package unnamed;

import android.os.RemoteException;

public final class AdEventDispatcher {
    public final AdEventWebView webView;

    public AdEventDispatcher(AdEventWebView webView) {
        this.webView = webView;
    }

    public final void reportCreationError(long timestamp) throws RemoteException {
        RewardedEvent event = new RewardedEvent("creation");
        event.timestamp = timestamp;
        event.eventName = "nativeObjectNotCreated";
        dispatchEvent(event);
    }

    public final void dispatchEvent(RewardedEvent event) throws RemoteException {
        // The event reaches the web view only as the JSON string made here; the same string is
        // logged first, so the log shows exactly what was sent.
        String json = RewardedEvent.toJson(event);
        AdsLogBase.debug("Dispatching AFMA event on publisher webview: ".concat(json));
        webView.sendEvent(json);
    }
}
