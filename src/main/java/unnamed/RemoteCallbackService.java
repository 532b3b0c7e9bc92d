package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallbackService extends IInterface {
    void queryRequest(LaunchInfo launchInfo, ResultCallback5 resultCallback5) throws RemoteException;

    void registerListenerByName(String str, ResultCallback5 resultCallback5) throws RemoteException;

    void startRequest(LaunchInfo launchInfo, ResultCallback5 resultCallback5) throws RemoteException;

    void stopRequest(LaunchInfo launchInfo, ResultCallback5 resultCallback5) throws RemoteException;
}
