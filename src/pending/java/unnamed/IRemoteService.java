package unnamed;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    void endSession(Callback32 callback32) throws RemoteException;

    Callback32 getToken(String str) throws RemoteException;

    void logEvent(IObjectWrapper objectHandle, int i) throws RemoteException;

    void pauseSession(Callback32 callback32) throws RemoteException;

    void registerListener(IStatsProvider iStatsProvider) throws RemoteException;

    void resumeSession(Callback32 callback32) throws RemoteException;

    void startSession(Callback32 callback32, String str) throws RemoteException;

    void stopSession(Callback32 callback32) throws RemoteException;

    void disconnect() throws RemoteException;
}
