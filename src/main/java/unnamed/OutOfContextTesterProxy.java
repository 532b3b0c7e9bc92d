/*
 * Client-side Binder proxy that asks a remote service for an out-of-context tester. It writes two
 * interface arguments and an int, sends transaction code 1, and turns the returned binder into an
 * OutOfContextTester. That is the in-process object when the binder is local, a new proxy around
 * it otherwise, or null when no binder came back.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class OutOfContextTesterProxy extends RemoteProxy {
    public final OutOfContextTester getOutOfContextTester(ObjectWrapper objectWrapper, MediationAdapterService adapterCreator) throws RemoteException {
        OutOfContextTester tester;
        Parcel newRequest = newRequest();
        ParcelUtil.writeStrongInterface(newRequest, objectWrapper);
        ParcelUtil.writeStrongInterface(newRequest, adapterCreator);
        newRequest.writeInt(250505300);
        Parcel transactForResult = transactForResult(newRequest, 1);
        IBinder readStrongBinder = transactForResult.readStrongBinder();
        if (readStrongBinder == null) {
            tester = null;
        } else {
            // queryLocalInterface returns the real object only when the service lives in this
            // process. Across processes the check fails and a proxy is built instead.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            if (queryLocalInterface instanceof OutOfContextTester) {
                tester = (OutOfContextTester) queryLocalInterface;
            } else {
                tester = new IOutOfContextTesterProxy(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read out of it.
        transactForResult.recycle();
        return tester;
    }

    public OutOfContextTesterProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
