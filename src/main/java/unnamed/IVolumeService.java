/*
 * Declares a Binder interface for reading and setting volume and channel, setting mode, querying
 * playing and muted state and fetching a session wrapper; each call can throw RemoteException.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

public interface IVolumeService extends IInterface {
	int getVolume() throws RemoteException;
	void setVolume(int v) throws RemoteException;
	void setMode(int m) throws RemoteException;
	void setChannel(int c) throws RemoteException;
	int getChannel() throws RemoteException;
	boolean isPlaying() throws RemoteException;
	boolean isMuted() throws RemoteException;
	IObjectWrapper getSession() throws RemoteException;

}
