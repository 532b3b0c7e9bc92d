/*
 * A Binder-style IInterface in which every method may throw RemoteException. It covers transport
 * commands (play, pause, stop, next, previous, rewind, fast forward and seek) and activity and
 * permission results. It also covers extras and session-extras bundles, metadata passed as an
 * IObjectWrapper, a ready signal and a query for a pending command.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPlaybackCallback extends IInterface {
    void onActivityResult(int requestCode, int arg1, Intent arg2) throws RemoteException;

    void onExtrasUpdated(Bundle arg) throws RemoteException;

    void onFastForward() throws RemoteException;

    boolean hasPendingCommand() throws RemoteException;

    void onMetadataChanged(IObjectWrapper metadata) throws RemoteException;

    void onNext() throws RemoteException;

    void onPause() throws RemoteException;

    void onPlay() throws RemoteException;

    void onPrevious() throws RemoteException;

    void onReady() throws RemoteException;

    void onRequestPermissionsResult(int arg0, String[] arg1, int[] arg2) throws RemoteException;

    void onRewind() throws RemoteException;

    void onSeekRequested() throws RemoteException;

    void onSessionExtrasChanged(Bundle arg) throws RemoteException;

    void onStop() throws RemoteException;
}
