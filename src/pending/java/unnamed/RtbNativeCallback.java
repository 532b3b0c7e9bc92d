/*
 * Binder stub for the Google Mobile Ads RTB native callback interface. Each response parcel it
 * receives is handed straight to the listener in the given AdCallbackHolder, while the owning
 * loader is only stored.
 */
package unnamed;

import android.os.RemoteException;

public final class RtbNativeCallback extends StubBase {
    public final AdCallbackHolder callback;
    public final RtbNativeAdLoader owner;

    public RtbNativeCallback(RtbNativeAdLoader owner, AdCallbackHolder adCallback) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
        this.owner = owner;
        this.callback = adCallback;
    }

    @Override
    public final void handleResponse(ResponseInfoParcel entry) throws RemoteException {
        ((AdResultListener) this.callback.listener).onAdResult(entry);
    }
}
