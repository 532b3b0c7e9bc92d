package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The ad service's answer to one load: the ad loaded, or it failed with an error (or its code). */
public interface LoadCallback extends IInterface {
    void onEvent() throws RemoteException;

    void onFailure(ResponseInfoParcel error) throws RemoteException;

    void onFailureCode(int errorCode) throws RemoteException;
}
