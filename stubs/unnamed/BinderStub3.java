package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the receiving side of the ad SDK's rewarded-ad load callback, which
 * RewardedAdCallback extends: the ad service that would call it is not rebuilt, so no transaction
 * arrives; it is a plain binder with the callback's three calls.
 */
public abstract class BinderStub3 extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract void onRewardedAdLoaded() throws RemoteException;

    public abstract void onRewardedAdFailedToLoad(int errorCode) throws RemoteException;

    public abstract void onRewardedAdFailedToLoad(ResponseInfoParcel responseInfoParcel) throws RemoteException;
}
