/*
 * Binder interface for a remote service: start, pause, resume, stop and end calls each take a
 * wrapped callback object, getToken returns a wrapped object for a string, and event logging,
 * stats listener registration and disconnection use the remaining methods.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    void endSession(IObjectWrapper callback32) throws RemoteException;

    IObjectWrapper getToken(String str) throws RemoteException;

    void logEvent(IObjectWrapper objectHandle, int i) throws RemoteException;

    void pauseSession(IObjectWrapper callback32) throws RemoteException;

    void registerListener(IStatsProvider iStatsProvider) throws RemoteException;

    void resumeSession(IObjectWrapper callback32) throws RemoteException;

    void startSession(IObjectWrapper callback32, String str) throws RemoteException;

    void stopSession(IObjectWrapper callback32) throws RemoteException;

    void disconnect() throws RemoteException;
}
