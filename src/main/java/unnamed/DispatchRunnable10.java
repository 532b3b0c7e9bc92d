/*
 * Runnable that performs one of five actions, chosen by kind, with target and payload cast to the
 * types that action expects. The default branch catches every kind other than 0 to 3.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.os.RemoteException;

public final class DispatchRunnable10 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable10(Object target, int i, Object payload) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            // Builds an ad request from the loader's context and the given parameters and hands it
            // to the delegate; a RemoteException is logged and dropped.
            case 0:
                AdLoader adLoader = (AdLoader) target;
                a8.AdRequestParams requestParams = (a8.AdRequestParams) payload;
                try {
                    adLoader.adLoaderDelegate.registerServiceRequest(AdRequestFactory.createAdRequest(adLoader.context, requestParams));
                    return;
                } catch (RemoteException e) {
                    AdsLogBase.debug("Failed to load ad.", e);
                    return;
                }
            case 1:
                ((InternalNativeAd) target).bindView((NativeAdContainer) payload);
                return;
            case 2:
                ServiceManager serviceManager = (ServiceManager) target;
                ServiceCallback serviceCallback = (ServiceCallback) payload;
                try {
                    // Sends a snapshot from the service manager to the callback, and logs any
                    // RemoteException without passing it on.
                    serviceCallback.onResult(serviceManager.snapshot());
                    return;
                } catch (RemoteException e) {
                    AdsLogBase.debug("", e);
                    return;
                }
            case 3:
                ((ItemSink) target).accept((java.util.List) payload);
                return;
            default:
                ((OverlayActivityHost) target).controller.activity.getWindow().setBackgroundDrawable((BitmapDrawable) payload);
                return;
        }
    }
}
