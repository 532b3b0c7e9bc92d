/*
 * Binder proxy for a remote rewarded callback: onEvent writes the response info into a new request
 * parcel and sends it as transaction code 4.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardedCallbackProxy extends RemoteProxy implements IStatusCallback {

    public RewardedCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback", 1);
    }

    @Override
    public final void onEvent(ResponseInfoParcel responseInfoParcel) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.writeParcelable(newRequest, responseInfoParcel);
        transactVoid(newRequest, 4);
    }
}
