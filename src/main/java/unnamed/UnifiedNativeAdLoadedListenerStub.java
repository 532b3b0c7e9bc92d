/*
 * Binder stub for the ads SDK's native-ad-loaded callback. handleTransaction decodes transaction 1
 * into an ad interface and hands it to onCallback; for any other code it returns false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class UnifiedNativeAdLoadedListenerStub extends RemoteStub implements ICallbackService {
    public UnifiedNativeAdLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel in, Parcel out) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IBinder adBinder = in.readStrongBinder();
        AdInterface ad = null;
        if (adBinder != null) {
            // If the binder belongs to this process, its local interface is used directly;
            // otherwise it is wrapped in a proxy that sends calls across processes. A null binder
            // passes null to onCallback.
            IInterface iface = adBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
            ad = (iface instanceof AdInterface)
                    ? (AdInterface) iface
                    : new UnifiedNativeAdProxy(adBinder, "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd", 1);
        }
        ParcelUtil.enforceNoDataAvail(in);
        onCallback(ad);
        out.writeNoException();
        return true;
    }
}
