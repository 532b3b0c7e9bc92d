/*
 * Binder-style remote interface with four calls. Each call passes a streaming response listener
 * for results, and any call can fail with RemoteException across the process boundary.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallbackService extends IInterface {
    void queryRequest(LaunchInfo launchInfo, NonagonStreamingResponseListener resultCallback5) throws RemoteException;

    void registerListenerByName(String str, NonagonStreamingResponseListener resultCallback5) throws RemoteException;

    void startRequest(LaunchInfo launchInfo, NonagonStreamingResponseListener resultCallback5) throws RemoteException;

    void stopRequest(LaunchInfo launchInfo, NonagonStreamingResponseListener resultCallback5) throws RemoteException;
}
