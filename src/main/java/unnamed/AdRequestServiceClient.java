/*
 * Connects to a remote ad request service through GmsClientBase, passing service id 8, the two
 * callback objects and settings built from the context to the base constructor. The overrides give
 * the connection code its service descriptor, start action and minimum APK version, and turn the
 * bound IBinder into a usable interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AdRequestServiceClient extends GmsClientBase {
    public AdRequestServiceClient(Context context, Looper looper, ConnectionCallbacks2 callbacks, ConnectionCallbacks2 listener) {
        super(8, callbacks, listener,
            ClientSettings.fromContext(context),
            looper);
    }

    @Override
    public final int getMinApkVersion() {
        WireBuffer flag = Flags2.flag;
        long value = (Long) flag.get();

        int result;
        // A negative flag value falls back to the library's Play services version code; any other
        // value is narrowed to int, so a flag of 5 yields 5.
        if (value < 0) {
            result = com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        } else {
            result = (int)value;
        }
        return result;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.request.IAdRequestService");
        // A binder in the same process returns its own local object, which is used directly;
        // otherwise a proxy with the same descriptor wraps the remote binder.
        if (localInterface instanceof RemoteCallbackService) {
            return (RemoteCallbackService)localInterface;
        }

        return new AdRequestServiceProxy(binder, "com.google.android.gms.ads.internal.request.IAdRequestService", 1);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.ads.internal.request.IAdRequestService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.ads.service.START";
    }
}
