package unnamed;

import android.os.IBinder;

/**
 * The client side of the ad SDK's flag retriever supplier
 * (com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy): it sends its calls to
 * the binder it was made with; ErrorReporter's task writes the listener into its request parcel
 * and transacts code 1.
 */
public final class LiteSdkInfoProxy extends RemoteProxy {
    public LiteSdkInfoProxy(IBinder remote, String descriptor, int version) {
        super(remote, descriptor, version);
    }
}
