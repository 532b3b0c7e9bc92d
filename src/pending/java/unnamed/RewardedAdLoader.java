/*
 * Loads rewarded ads through a remote binder. requestAd creates a NoOpItem for the pending result
 * and gets a remote loader from clientApi, using the context, unit id, adapter creator and format.
 * It casts that loader to RewardedAdBinder and starts the load with a Callback3 tied to this
 * loader and the item. If no loader comes back or the remote call throws, the item is failed with
 * AdLoadException. fetchResponseInfo asks a binder for its video controller and returns null when
 * that call fails.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.concurrent.ScheduledExecutorService;

public final class RewardedAdLoader extends BaseAdLoader {

    public RewardedAdLoader(ClientApi clientApi, Context context, int i, MediationAdapterService baseService, AdEventDispatcher baseCallback, AdUnitSettings adUnitId, ScheduledExecutorService executorService, MediationAdapterService mediationAdapterService, ServiceConfig adRequest) {
        super(clientApi, context, i, baseService, baseCallback, adUnitId, executorService, mediationAdapterService, adRequest);
    }

    @Override
    public final NoOpItem requestAd(Context context) {
        NoOpItem downloadTask = new NoOpItem();
        ObjectWrapper wrapper = new ObjectWrapper<>(context);
        String unitId = config.adUnitId;
        ClientApi clientApi = this.clientApi;
        int size = format;
        AdServiceBinder remoteAdLoader = clientApi.D4(wrapper, unitId, adapterCreator, size);
        // The callback is built before the null check. Casting a null loader does not throw, so
        // this line is safe to run either way.
        Callback3 callback = new Callback3(this, downloadTask, (RewardedAdBinder) remoteAdLoader);
        if (remoteAdLoader != null) {
            try {
                ServiceRequest request = config.request;
                ((RewardedAdBinder) remoteAdLoader).loadAd(request, callback);
                // The item is returned before any result arrives; completing it is left to the
                // callback.
                return downloadTask;
            } catch (RemoteException e) {
                // After logging, control falls through, so the item is still failed below.
                AdsLogBase.error("Failed to load rewarded ad.");
            }
        }
        downloadTask.fail(new AdLoadException());
        return downloadTask;
    }

    @Override
    public final AdInfoProxy fetchResponseInfo(Object o) {
        try {
            return ((AdServiceBinder) o).getVideoController();
        } catch (RemoteException e) {
            // Only a log level is recorded; the exception itself is dropped.
            AdsLogBase.logAtLevel(3);
            return null;
        }
    }
}
