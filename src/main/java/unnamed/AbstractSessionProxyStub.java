/*
 * Splits a stream into samples through a three-state loop in consume. State 0 searches byte by
 * byte for the sync pair 11, 119. State 1 collects a 128-byte header in headerData and parses it
 * through the bit array that shares those bytes. State 2 passes the rest of the frame to the
 * output and emits the sample's metadata when the frame ends. createTracks must run before
 * consume, because consume requires output. startPacket supplies the time of the next sample, and
 * seek drops any partial frame.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractSessionProxyStub extends SignInCallbackStub {
    public AbstractSessionProxyStub(String str) {
        super(str);
    }

    @Override
    public final boolean onOtherTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        switch (i) {
            case 1:
                ObjectWrapper wrapper = new ObjectWrapper<>(((SessionProxyStub) this).session);
                // The reply holds the no-exception header first and then the wrapped session as a
                // binder, which is the standard parcel reply order that the reading side unpacks.
                parcel2.writeNoException();
                ParcelHelper.writeStrongBinder(parcel2, wrapper);
                return true;
            case 2:
                Bundle bundle = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ((SessionProxyStub) this).session.start(bundle);
                parcel2.writeNoException();
                return true;
            case 3:
                Bundle bundle2 = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ((SessionProxyStub) this).session.resume(bundle2);
                parcel2.writeNoException();
                return true;
            case 4:
                int initFlag = ParcelHelper.initFlag;
                // The boolean arrives as an int, and any nonzero value means true.
                boolean z = parcel.readInt() != 0;
                ((SessionProxyStub) this).session.end(z);
                parcel2.writeNoException();
                return true;
            case 5:
                // The remaining time is read from the session before the header is written, and it
                // is sent after the header as a long.
                long b = ((SessionProxyStub) this).session.getRemainingTimeMs();
                parcel2.writeNoException();
                parcel2.writeLong(b);
                return true;
            case 6:
                parcel2.writeNoException();
                // Code 6 reads nothing from the request and answers with this fixed int after the
                // header.
                parcel2.writeInt(12451000);
                return true;
            case 7:
                Bundle bundle3 = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ((SessionProxyStub) this).session.onStarting(bundle3);
                parcel2.writeNoException();
                return true;
            case 8:
                Bundle bundle4 = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ((SessionProxyStub) this).session.onResuming(bundle4);
                parcel2.writeNoException();
                return true;
            case 9:
                Bundle bundle5 = ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                ((SessionProxyStub) this).session.onResumed(bundle5);
                parcel2.writeNoException();
                return true;
            // Any other code leaves both parcels untouched and reports false.
            default:
                return false;
        }
    }
}
