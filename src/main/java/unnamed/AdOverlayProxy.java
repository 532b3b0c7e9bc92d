/*
 * Client-side Binder proxy for the remote IAdOverlay interface, whose descriptor it passes to
 * RemoteProxy. Each playback and lifecycle callback builds a request with newRequest, writes its
 * arguments in a fixed order and sends it under its own transaction code. Most calls use
 * transactVoid and return nothing. The two that need an answer read a reply parcel and recycle it
 * once read.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdOverlayProxy extends RemoteProxy implements IPlaybackCallback {
    public AdOverlayProxy(IBinder remote) {
        // The descriptor names the remote interface, and the transaction codes below only have
        // meaning against that interface.
        super(remote, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay", 1);
    }

    @Override
    public final void onPlay() throws RemoteException {
        // Each method has its own transaction code that must line up with the remote side;
        // renumbering one would invoke a different remote method.
        transactVoid(newRequest(), 10);
    }

    @Override
    public final void onPause() throws RemoteException {
        Parcel req = newRequest();
        transactVoid(req, 8);
    }

    @Override
    public final void onStop() throws RemoteException {
        Parcel req = newRequest();
        transactVoid(req, 2);
    }

    @Override
    public final void onNext() throws RemoteException {
        Parcel req = newRequest();
        transactVoid(req, 5);
    }

    @Override
    public final void onPrevious() throws RemoteException {
        Parcel req = newRequest();
        transactVoid(req, 3);
    }

    @Override
    public final void onSeekRequested() throws RemoteException {
        Parcel req = newRequest();
        transactVoid(req, 7);
    }

    @Override
    public final void onExtrasUpdated(Bundle b) throws RemoteException {
        Parcel req = newRequest();
        ParcelUtil.writeParcelable(req, b);
        transactVoid(req, 1);
    }

    @Override
    public final void onRewind() throws RemoteException {
        Parcel req = newRequest();
        transactVoid(req, 4);
    }

    @Override
    public final void onFastForward() throws RemoteException {
        Parcel req = newRequest();
        transactVoid(req, 9);
    }

    @Override
    public final void onMetadataChanged(IObjectWrapper b) throws RemoteException {
        Parcel req = newRequest();
        ParcelUtil.writeInterface(req, b);
        transactVoid(req, 13);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException {
        // Arguments go as requestCode, resultCode, then the Intent, and the remote side reads them
        // in that same order.
        Parcel req = newRequest();
        req.writeInt(requestCode);
        req.writeInt(resultCode);
        ParcelUtil.writeParcelable(req, data);
        transactVoid(req, 12);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) throws RemoteException {
        Parcel req = newRequest();
        req.writeInt(requestCode);
        // Permission names and grant results travel as two parallel arrays, where entry i of one
        // matches entry i of the other.
        req.writeStringArray(permissions);
        req.writeIntArray(grantResults);
        transactVoid(req, 15);
    }

    @Override
    public final boolean hasPendingCommand() throws RemoteException {
        Parcel req = newRequest();
        Parcel result = transactForResult(req, 11);

        // The reply is a single int, and any nonzero value means true.
        boolean ret = (result.readInt() != 0);
        result.recycle();
        return ret;
    }

    @Override
    public final void onSessionExtrasChanged(Bundle b) throws RemoteException {
        Parcel req = newRequest();
        ParcelUtil.writeParcelable(req, b);
        // The Bundle is sent and may come back changed. A nonzero flag in the reply means an
        // updated Bundle follows and is read back into b in place. A zero flag leaves b as it was.
        Parcel result = transactForResult(req, 6);
        if (result.readInt() != 0) {
            b.readFromParcel(result);
        }
        result.recycle();
    }

    @Override
    public final void onReady() throws RemoteException {
        transactVoid(newRequest(), 14);
    }
}
