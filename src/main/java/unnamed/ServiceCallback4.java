/*
 * A Binder callback contract, extending IInterface, for reporting byte payloads, wrapped objects,
 * integer state and volume values, and start and stop events; every call may fail with
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface ServiceCallback4
        extends IInterface {
    public abstract void onData(byte[] paramArrayOfByte)
            throws RemoteException;

    public abstract void onInfo(ObjectWrapper objectWrapper)
            throws RemoteException;

    public abstract void onStarted() throws RemoteException;


    public abstract void onState(int paramInt) throws RemoteException;

    public abstract void onStopped() throws RemoteException;

    public abstract void onVolume(int paramInt) throws RemoteException;
}
