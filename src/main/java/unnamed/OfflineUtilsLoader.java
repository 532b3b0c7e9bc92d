/*
 * Gives AdLoaderBase three ways to get the offline utils object of Google Mobile Ads: no fallback
 * object, a creator loaded from a dynamite module, or a call on an AdClientApi service. Both
 * working paths pass the context, wrapped in ObjectWrapper, together with the options.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class OfflineUtilsLoader extends AdLoaderBase {
    public final Context context;
    public final MediationAdapterService options;

    public OfflineUtilsLoader(Context context, MediationAdapterService options) {
        this.context = context;
        this.options = options;
    }

    @Override // unnamed.AdLoaderBase
    public final Object createFallback() {
        return null;
    }

    @Override // unnamed.AdLoaderBase
    public final Object createWithCreator() throws RemoteException {
        ObjectWrapper wrapper = new ObjectWrapper<>(this.context);
        try {
            OfflineUtilsCreator creator;
            try {
                // The binder comes from a class instantiated by name in the loaded module, and any
                // failure here is rethrown as DynamiteLoadException.
                IBinder binder = DynamiteLoader.load(this.context).instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
                int tag = OfflineUtilsCreatorStub.tag;
                if (binder == null) {
                    creator = null;
                } else {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                    // In the same process the local interface is used directly; otherwise calls go
                    // through OfflineUtilsProxy.
                    creator = local instanceof OfflineUtilsCreator ? (OfflineUtilsCreator) local
                            : new OfflineUtilsProxy(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 1);
                }
            } catch (Exception e) {
                throw new DynamiteLoadException(e);
            }
            return creator.queryOfflineUtils(wrapper, this.options);
        } catch (DynamiteLoadException | RemoteException | NullPointerException e) {
            // Load failures, remote errors and the NullPointerException raised when the binder was
            // null all make this method return null.
            return null;
        }
    }

    @Override // unnamed.AdLoaderBase
    public final Object createWithService(AdClientApi adServiceProxy3) throws RemoteException {
        return adServiceProxy3.createOfflineUtils(new ObjectWrapper<>(this.context), this.options, 250505300);
    }
}
