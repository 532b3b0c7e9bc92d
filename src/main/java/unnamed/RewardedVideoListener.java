package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

/** Told of a rewarded video's events across the ad service's binder; RewardedVideoListenerStub is its local side. */
public interface RewardedVideoListener extends IInterface {
    void onEvent(String name, IObjectWrapper callback, IObjectWrapper secondCallback) throws RemoteException;
}
