/*
 * Binder stub registered under a rewarded-callback interface descriptor that forwards each
 * onRewarded parcel to the holder's callback as an ad event.
 */
package unnamed;

import android.os.RemoteException;

public final class RewardedCallbackStub extends BaseBinderStub {
    public final AdCallbackHolder listener;

    public RewardedCallbackStub(AdCallbackHolder adCallbackHolder) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
        this.listener = adCallbackHolder;
    }

    /**
     * The holder's callback must be a DelegatingAdListener, or the cast throws ClassCastException.
     */
    @Override
    public final void onRewarded(ResponseInfoParcel responseInfoParcel) throws RemoteException {
        ((DelegatingAdListener) this.listener.callback).onAdEvent(responseInfoParcel);
    }
}
