/*
 * On completion, marks the state initialized and, while holding the runtime's lock, sets the app
 * volume to 0.6 through the remote service; a RemoteException is logged rather than passed on.
 */
package unnamed;

import android.os.RemoteException;

public final class AppVolumeInitializer implements CompletionListener {
    public final VolumeState sdkHolder;

    public AppVolumeInitializer(VolumeState sdk) {
        super();
        this.sdkHolder = sdk;
    }

    @Override
    public final void onComplete() {
        VolumeState state = this.sdkHolder;
        boolean ready = true;
        state.initialized = true;
        MobileAdsRuntime sdk = MobileAdsRuntime.getInstance();
        synchronized(sdk.lock) {
            // The state check passes only when the runtime's service is non-null.
            Preconditions3.checkState("MobileAds.initialize() must be called prior to setting the app volume.", sdk.service == null ? false : ready);
            try {
                sdk.service.setAppVolume(0.6f);
            }
            catch(RemoteException e) {
                AdsLogBase.logError("Unable to set app volume.", e);
            }
        }
    }
}
