/*
 * Client-side Binder proxy that turns each interface call into a transaction on a remote service.
 * Every method follows the same path: newInterfaceParcel starts a request with the service's
 * interface token, the method writes its arguments in a fixed order, and transactAndRead sends
 * them under that method's transaction code. transactAndRead also rethrows any exception the
 * remote side reported and recycles both parcels. The reply is never read beyond that exception
 * status, so results can come back only through the receiver or wrapper objects passed in as
 * binder interfaces.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.os.Parcel;
import android.os.RemoteException;

public final class MeasurementServiceProxy implements IAnalyticsService, IInterface {

    /**
     * Binder of the remote service; every transaction goes through it, and asBinder hands it out
     * unchanged.
     */
    public final IBinder remote;

    public MeasurementServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final void setUserId(long arg0, String arg1) throws RemoteException {
        Parcel data = newInterfaceParcel();
        data.writeString(arg1);
        data.writeLong(arg0);
        // The transaction code selects the remote method; each of the 26 methods here uses its own
        // code, and it must agree with the service's numbering.
        transactAndRead(data, 23);
    }

    @Override
    public final void setConsentParams(Bundle arg0, long arg1) throws RemoteException {
        Parcel data = newInterfaceParcel();
        ParcelUtil.writeValue(data, arg0);
        data.writeLong(arg1);
        transactAndRead(data, 44);
    }

    @Override
    public final void getConditionalUserProperties(String arg0, String arg1, BundleReceiverStub arg2) throws RemoteException {
        Parcel parcel = newInterfaceParcel();
        parcel.writeString(arg0);
        parcel.writeString(arg1);
        ParcelUtil.writeStrongInterface(parcel, arg2);
        transactAndRead(parcel, 10);
    }

    @Override
    public final void setUserPropertyWithOrigin(long arg0, IObjectWrapper arg1, String arg2, String arg3) throws RemoteException {
        Parcel parcel = newInterfaceParcel();
        parcel.writeString(arg2);
        parcel.writeString(arg3);
        ParcelUtil.writeStrongInterface(parcel, arg1);
        // A fixed int 1 sits between the wrapper and the long; it is part of the layout the
        // receiver reads, so it cannot be dropped or moved.
        parcel.writeInt(1);
        parcel.writeLong(arg0);
        transactAndRead(parcel, 4);
    }

    @Override
    public final void performAction(Bundle arg0, BundleReceiverStub arg1, long arg2) throws RemoteException {
        Parcel data = newInterfaceParcel();
        ParcelUtil.writeValue(data, arg0);
        ParcelUtil.writeStrongInterface(data, arg1);
        data.writeLong(arg2);
        transactAndRead(data, 32);
    }

    @Override
    public final void recordScreenName(long arg0, String arg1) throws RemoteException {
        Parcel data = newInterfaceParcel();
        data.writeString(arg1);
        data.writeLong(arg0);
        transactAndRead(data, 24);
    }

    @Override
    public final void getAppInstanceId(BundleReceiverStub arg0) throws RemoteException {
        Parcel data = newInterfaceParcel();
        ParcelUtil.writeStrongInterface(data, arg0);
        transactAndRead(data, 17);
    }

    @Override
    public final void notifyActivityPaused(IObjectWrapper arg0, long arg1) throws RemoteException {
        Parcel data = newInterfaceParcel();
        // The activity notifications share one layout: the wrapped object first, then the long,
        // with only the transaction code differing.
        ParcelUtil.writeStrongInterface(data, arg0);
        data.writeLong(arg1);
        transactAndRead(data, 28);
    }

    @Override
    public final void notifyActivityDestroyed(IObjectWrapper arg0, long arg1) throws RemoteException {
        Parcel data = newInterfaceParcel();
        ParcelUtil.writeStrongInterface(data, arg0);
        data.writeLong(arg1);
        transactAndRead(data, 25);
    }

    @Override
    public final void logDataCollectionError(IObjectWrapper arg0, IObjectWrapper arg1, IObjectWrapper arg2) throws RemoteException {
        Parcel data = newInterfaceParcel();
        // A fixed int and a fixed message text go ahead of the three wrapped objects, so callers
        // supply only the objects.
        data.writeInt(5);
        data.writeString("Error with data collection. Data lost.");
        ParcelUtil.writeStrongInterface(data, arg0);
        ParcelUtil.writeStrongInterface(data, arg1);
        ParcelUtil.writeStrongInterface(data, arg2);
        transactAndRead(data, 33);
    }

    @Override
    public final void getCurrentScreenName(BundleReceiverStub arg0) throws RemoteException {
        Parcel data = newInterfaceParcel();
        ParcelUtil.writeStrongInterface(data, arg0);
        transactAndRead(data, 21);
    }

    @Override
    public final void getSessionId(String arg0, BundleReceiverStub arg1) throws RemoteException {
        Parcel data = newInterfaceParcel();
        data.writeString(arg0);
        ParcelUtil.writeStrongInterface(data, arg1);
        transactAndRead(data, 6);
    }

    @Override
    public final void notifyActivitySaveInstanceState(IObjectWrapper arg0, Bundle arg1, long arg2) throws RemoteException {
        Parcel data = newInterfaceParcel();
        ParcelUtil.writeStrongInterface(data, arg0);
        ParcelUtil.writeValue(data, arg1);
        data.writeLong(arg2);
        transactAndRead(data, 27);
    }

    @Override
    public final void onSessionEnd(IObjectWrapper arg0, long arg1) throws RemoteException {
        Parcel data = newInterfaceParcel();
        ParcelUtil.writeStrongInterface(data, arg0);
        data.writeLong(arg1);
        transactAndRead(data, 30);
    }

    @Override
    public final void getAppId(BundleReceiverStub arg0) throws RemoteException {
        Parcel data = newInterfaceParcel();
        ParcelUtil.writeStrongInterface(data, arg0);
        transactAndRead(data, 22);
    }

    @Override
    public final void setDefaultEventParameters(Bundle arg0, long arg1) throws RemoteException {
        Parcel data = newInterfaceParcel();
        ParcelUtil.writeValue(data, arg0);
        data.writeLong(arg1);
        transactAndRead(data, 8);
    }

    @Override
    public final void fetchAppInstanceId(BundleReceiverStub arg0) throws RemoteException {
        Parcel data = newInterfaceParcel();
        ParcelUtil.writeStrongInterface(data, arg0);
        transactAndRead(data, 16);
    }

    @Override
    public final void runWithListener(IObjectWrapper arg0, ServiceCallback2 arg1, long arg2) throws RemoteException {
        Parcel data = newInterfaceParcel();
        ParcelUtil.writeStrongInterface(data, arg0);
        // Unlike the receiver arguments elsewhere, this callback is written with writeValue rather
        // than writeStrongInterface.
        ParcelUtil.writeValue(data, arg1);
        data.writeLong(arg2);
        transactAndRead(data, 1);
    }

    @Override
    public final void getCachedAppId(BundleReceiverStub info) throws RemoteException {
        Parcel data = newInterfaceParcel();
        ParcelUtil.writeStrongInterface(data, info);
        transactAndRead(data, 19);
    }

    @Override
    public final void notifyActivityResumed(IObjectWrapper objectHandle, long j) throws RemoteException {
        Parcel newInterfaceParcel = newInterfaceParcel();
        ParcelUtil.writeStrongInterface(newInterfaceParcel, objectHandle);
        newInterfaceParcel.writeLong(j);
        transactAndRead(newInterfaceParcel, 29);
    }

    @Override
    public final void clearConditionalProperty(String arg0, String arg1, Bundle arg2) throws RemoteException {
        Parcel data = newInterfaceParcel();
        data.writeString(arg0);
        data.writeString(arg1);
        ParcelUtil.writeValue(data, arg2);
        transactAndRead(data, 9);
    }

    @Override
    public final void logEvent(long arg0, IObjectWrapper arg1, String arg2, String arg3) throws RemoteException {
        Parcel data = newInterfaceParcel();
        ParcelUtil.writeStrongInterface(data, arg1);
        data.writeString(arg2);
        data.writeString(arg3);
        data.writeLong(arg0);
        transactAndRead(data, 15);
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void logEventInternal(String arg0, String arg1, Bundle arg2, long arg3) throws RemoteException {
        Parcel data = newInterfaceParcel();
        data.writeString(arg0);
        data.writeString(arg1);
        ParcelUtil.writeValue(data, arg2);
        // Two fixed int 1 values follow the bundle and precede the timestamp, matching the field
        // order the receiver expects.
        data.writeInt(1);
        data.writeInt(1);
        data.writeLong(arg3);
        transactAndRead(data, 2);
    }

    @Override
    public final void handleSessionStart(IObjectWrapper objectHandle, BundleReceiverStub requestInfo, long j) throws RemoteException {
        Parcel newInterfaceParcel = newInterfaceParcel();
        ParcelUtil.writeStrongInterface(newInterfaceParcel, objectHandle);
        ParcelUtil.writeStrongInterface(newInterfaceParcel, requestInfo);
        newInterfaceParcel.writeLong(j);
        transactAndRead(newInterfaceParcel, 31);
    }

    @Override
    public final void getUserProperties(String str, String str2, boolean z, BundleReceiverStub requestInfo) throws RemoteException {
        Parcel newInterfaceParcel = newInterfaceParcel();
        newInterfaceParcel.writeString(str);
        newInterfaceParcel.writeString(str2);
        // The boolean travels as an int: 1 for true, 0 for false.
        newInterfaceParcel.writeInt(z ? 1 : 0);
        ParcelUtil.writeStrongInterface(newInterfaceParcel, requestInfo);
        transactAndRead(newInterfaceParcel, 5);
    }

    @Override
    public final void notifyActivityStopped(IObjectWrapper objectHandle, long j) throws RemoteException {
        Parcel newInterfaceParcel = newInterfaceParcel();
        ParcelUtil.writeStrongInterface(newInterfaceParcel, objectHandle);
        newInterfaceParcel.writeLong(j);
        transactAndRead(newInterfaceParcel, 26);
    }

    /**
     * Obtains a pooled parcel and writes the interface token first; the receiving stub checks that
     * token before it reads any argument, so it must precede every other write.
     */
    public final Parcel newInterfaceParcel() {
        Parcel parcel = Parcel.obtain();
        String concat = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";
        parcel.writeInterfaceToken(concat);
        return parcel;
    }

    /**
     * Takes ownership of the request parcel. Both parcels are recycled in finally, even when
     * transact or readException throws, so callers must not touch the parcel afterwards.
     */
    public final void transactAndRead(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flag 0 makes this a blocking two-way call, so the reply parcel holds the remote
            // status when transact returns.
            this.remote.transact(i, parcel, obtain, 0);
            // Rethrows an exception that the remote side wrote into the reply; the rest of the
            // reply is ignored.
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

}
