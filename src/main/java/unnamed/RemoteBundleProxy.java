/*
 * Client-side Binder proxy for BillingService. Each method writes its arguments into a request
 * parcel, in the exact order the remote side reads them. It then sends the parcel under a fixed
 * transaction code and reads either an int or a nullable Bundle from the reply. The request
 * parcel, the remote binder and the send helper all come from RemoteProxy. registerCallback alone
 * is one-way and gets no reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class RemoteBundleProxy extends RemoteProxy implements BillingService {
    public RemoteBundleProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override // BillingService
    public final Bundle queryBundle(String str, String str2, String str3) throws RemoteException {
        // A null string is written as the final argument slot, so the parcel has the field count
        // the remote side expects.
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(3);
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        newRequestParcel.writeString(str3);
        newRequestParcel.writeString(null);
        // The Bundle is read before the reply is recycled. Reading after recycle would use a
        // released parcel.
        Parcel transactForReply = transactForReply(newRequestParcel, 3);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtils2.readNullableParcelable(transactForReply);
        transactForReply.recycle();
        return bundle;
    }

    @Override // BillingService
    public final Bundle exchangeBundles(int i, String str, String str2, Bundle bundle, Bundle bundle2) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(i);
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        int i2 = ParcelUtils2.NULL_FLAG;
        // The 1 before each Bundle marks it as present. Both bundles are dereferenced directly, so
        // callers must pass non-null ones.
        newRequestParcel.writeInt(1);
        bundle.writeToParcel(newRequestParcel, 0);
        newRequestParcel.writeInt(1);
        bundle2.writeToParcel(newRequestParcel, 0);
        Parcel transactForReply = transactForReply(newRequestParcel, 901);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle3 = (Bundle) ParcelUtils2.readNullableParcelable(transactForReply);
        transactForReply.recycle();
        return bundle3;
    }

    @Override // BillingService
    public final int queryStatusCode(int i, String str, String str2) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(i);
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        Parcel transactForReply = transactForReply(newRequestParcel, 1);
        // An int reply is read straight from the reply parcel with no presence marker.
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override // BillingService
    public final Bundle requestBundle(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(i);
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        newRequestParcel.writeString(str3);
        newRequestParcel.writeString(null);
        int i2 = ParcelUtils2.NULL_FLAG;
        // Same presence-marker layout as exchangeBundles; the bundle must be non-null.
        newRequestParcel.writeInt(1);
        bundle.writeToParcel(newRequestParcel, 0);
        Parcel transactForReply = transactForReply(newRequestParcel, 8);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle2 = (Bundle) ParcelUtils2.readNullableParcelable(transactForReply);
        transactForReply.recycle();
        return bundle2;
    }

    @Override // BillingService
    public final Bundle sendBundle(String str, String str2, Bundle bundle) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(9);
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        int i = ParcelUtils2.NULL_FLAG;
        // Same layout as fetchExtras, but sent under code 12 instead of 902.
        newRequestParcel.writeInt(1);
        bundle.writeToParcel(newRequestParcel, 0);
        Parcel transactForReply = transactForReply(newRequestParcel, 12);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle2 = (Bundle) ParcelUtils2.readNullableParcelable(transactForReply);
        transactForReply.recycle();
        return bundle2;
    }

    @Override // BillingService
    public final Bundle submitBundle(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(i);
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        newRequestParcel.writeString(str3);
        int i2 = ParcelUtils2.NULL_FLAG;
        // Unlike requestBundle, no trailing null string is written before the bundle.
        newRequestParcel.writeInt(1);
        bundle.writeToParcel(newRequestParcel, 0);
        Parcel transactForReply = transactForReply(newRequestParcel, 11);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle2 = (Bundle) ParcelUtils2.readNullableParcelable(transactForReply);
        transactForReply.recycle();
        return bundle2;
    }

    @Override // BillingService
    public final int queryCount(String str, String str2) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The leading int is fixed at 3 here rather than taken from the caller.
        newRequestParcel.writeInt(3);
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        Parcel transactForReply = transactForReply(newRequestParcel, 5);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override // BillingService
    public final void registerCallback(String str, Bundle bundle, PurchaseResponseListener purchaseResponseListener) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(25);
        newRequestParcel.writeString(str);
        int i = ParcelUtils2.NULL_FLAG;
        newRequestParcel.writeInt(1);
        bundle.writeToParcel(newRequestParcel, 0);
        // Written as a strong binder so the remote side can call the listener back later.
        newRequestParcel.writeStrongBinder(purchaseResponseListener);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting and the reply
            // parcel is null. The finally block recycles the request even when transact throws.
            this.remote.transact(2101, newRequestParcel, null, 1);
        } finally {
            newRequestParcel.recycle();
        }
    }

    @Override // BillingService
    public final Bundle fetchExtras(String str, String str2, Bundle bundle) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(9);
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        int i = ParcelUtils2.NULL_FLAG;
        newRequestParcel.writeInt(1);
        bundle.writeToParcel(newRequestParcel, 0);
        Parcel transactForReply = transactForReply(newRequestParcel, 902);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle2 = (Bundle) ParcelUtils2.readNullableParcelable(transactForReply);
        transactForReply.recycle();
        return bundle2;
    }

    @Override // BillingService
    public final Bundle queryBundleText(String str, String str2, String str3) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(3);
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        newRequestParcel.writeString(str3);
        // Same arguments as queryBundle, but without the trailing null string and under code 4.
        Parcel transactForReply = transactForReply(newRequestParcel, 4);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) ParcelUtils2.readNullableParcelable(transactForReply);
        transactForReply.recycle();
        return bundle;
    }

    @Override // BillingService
    public final int updateBundle(int i, String str, String str2, Bundle bundle) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(i);
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        int i2 = ParcelUtils2.NULL_FLAG;
        // The bundle is dereferenced directly, so it must be non-null; the reply is a single int.
        newRequestParcel.writeInt(1);
        bundle.writeToParcel(newRequestParcel, 0);
        Parcel transactForReply = transactForReply(newRequestParcel, 10);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }
}
