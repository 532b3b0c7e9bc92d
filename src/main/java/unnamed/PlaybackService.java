/*
 * Binder interface of five calls that can each fail with RemoteException: stop, pause, connect,
 * disconnect and setting callback parameters.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface PlaybackService extends IInterface {
   void stopPlayback() throws RemoteException;

   void pausePlayback() throws RemoteException;

   void setCallbackParams(ResponseInfoParcel params) throws RemoteException;

   void onConnect() throws RemoteException;

   void onDisconnect() throws RemoteException;
}
