/*
 * Play services client for the ads cache service: it names the service by descriptor and start
 * action, passes 123 and settings built from the context to the base client, and wraps the
 * connected binder in a ProxyBinder. hasRequiredFeature tells callers whether the connected
 * service offers one particular feature, and only answers yes when a flag enables that check.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.Feature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CacheServiceClient extends GmsClientBase {
    /** Told when the cache session changes (DispatchRunnable kind 5). */
    public final ChangeNotifier listener = new ChangeNotifier();

    /**
     * Returns true only when CACHE_FEATURE_ENABLED reads true in the tertiary store and the
     * service's available features contain VideoCsiKeys.additionalVideoCsi; a null feature array
     * counts as empty, and no match leaves i at -1.
     */
    public final boolean hasRequiredFeature() {
        Feature[] features = getAvailableFeatures();
        BooleanFlagDefinition booleanFlag2 = FlagKeys.CACHE_FEATURE_ENABLED;
        if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(booleanFlag2)).booleanValue()) {
            Feature feature = VideoCsiKeys.additionalVideoCsi;
            int length = features == null ? 0 : features.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                }
                if (java.util.Objects.equals(features[i], feature)) {
                    break;
                }
                i++;
            }
            if (i >= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A null binder gives null; a local interface that is already a ProxyBinder is reused, and
        // anything else is wrapped with the same descriptor.
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.cache.ICacheService");
        return iInterfaceQueryLocalInterface instanceof ProxyBinder ? (ProxyBinder) iInterfaceQueryLocalInterface : new ProxyBinder(iBinder, "com.google.android.gms.ads.internal.cache.ICacheService", 1);
    }

    @Override
    public final Feature[] getApiFeatures() {
        // The requested features come from VideoCsiKeys, the same holder that supplies the feature
        // hasRequiredFeature looks for.
        return VideoCsiKeys.additionalVideoCsiKeys;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.ads.service.CACHE";
    }

    public CacheServiceClient(Context context, Looper looper, com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks connectedListener, com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener failedListener) {
        super(123, connectedListener, failedListener, ClientSettings.fromContext(context), looper);
    }
}
