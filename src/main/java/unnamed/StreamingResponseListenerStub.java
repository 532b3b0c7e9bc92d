/*
 * Client-side binder proxy. Each callback gets a request Parcel from newRequest, writes its
 * arguments with ParcelUtil, and sends them with transactVoid under a fixed transaction code of 1,
 * 2 or 3.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class StreamingResponseListenerStub
        extends RemoteProxy
        implements NonagonStreamingResponseListener {
    public StreamingResponseListenerStub(IBinder binder) {
        // The descriptor string names the interface to the remote side, which must declare the
        // same one.
        super(binder, "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener", 1);
    }

    @Override
    public final void onFileReady(ParcelFileDescriptor parcelFileDescriptor) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.write(newRequest, parcelFileDescriptor);
        transactVoid(newRequest, 1);
    }

    @Override
    public final void onEvent(StatusEvent chunk) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.write(newRequest, chunk);
        transactVoid(newRequest, 2);
    }

    @Override
    public final void onFileWithCallback(ParcelFileDescriptor parcelFileDescriptor, LaunchInfo launchInfo) throws RemoteException {
        Parcel newRequest = newRequest();
        ParcelUtil.write(newRequest, parcelFileDescriptor);
        // Write order is the read order on the receiving side: the file descriptor first, then the
        // launch info.
        ParcelUtil.write(newRequest, launchInfo);
        transactVoid(newRequest, 3);
    }
}
