/*
 * Client-side binder proxy: each call builds a request parcel, writes its arguments and transacts
 * with a fixed code, 5 for fetching response info and 4 for the request.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy2 extends RemoteProxy implements RemoteServiceApi {
    public RemoteServiceProxy2(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    @Override
    public final ResponseInfo fetchResponseInfo() throws RemoteException {
        Parcel parcel = transactForResult(newRequest(), 5);
        // The reply's strong binder is wrapped through ResponseInfoStub before the reply parcel is
        // recycled.
        ResponseInfo response = ResponseInfoStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return response;
    }

    @Override
    public final void request(IObjectWrapper callback, FullScreenCallback listener) throws RemoteException {
        Parcel parcel = newRequest();
        ParcelUtil.write(parcel, callback);
        ParcelUtil.write(parcel, listener);
        transactVoid(parcel, 4);
    }
}
