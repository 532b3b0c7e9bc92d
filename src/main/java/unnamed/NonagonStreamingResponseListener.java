package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * The ad request service's streaming response listener
 * (com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener): the answer comes
 * as a file descriptor to read (with or without the request it answers), or as an error event.
 * StreamingResponseListenerStub is its proxy; Stub receives its transactions (codes 1 to 3).
 */
public interface NonagonStreamingResponseListener extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener";

    void onFileReady(ParcelFileDescriptor fd) throws RemoteException;

    void onEvent(StatusEvent event) throws RemoteException;

    void onFileWithCallback(ParcelFileDescriptor fd, LaunchInfo callback) throws RemoteException;

    /** The receiving side: reads each transaction in the order the proxy writes it. */
    abstract class Stub extends RemoteStub implements NonagonStreamingResponseListener {
        public Stub() {
            super(DESCRIPTOR);
        }

        @Override
        public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
            if (code == 1) {
                ParcelFileDescriptor fd = ParcelUtil.readParcelable(data, ParcelFileDescriptor.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                onFileReady(fd);
            } else if (code == 2) {
                StatusEvent event = ParcelUtil.readParcelable(data, StatusEvent.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                onEvent(event);
            } else if (code == 3) {
                ParcelFileDescriptor fd = ParcelUtil.readParcelable(data, ParcelFileDescriptor.CREATOR);
                LaunchInfo callback = ParcelUtil.readParcelable(data, LaunchInfo.CREATOR);
                ParcelUtil.enforceNoDataAvail(data);
                onFileWithCallback(fd, callback);
            } else {
                return false;
            }
            reply.writeNoException();
            return true;
        }
    }
}
