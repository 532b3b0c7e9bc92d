package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Run on the main thread once DeferredCall3 kind 2 has looked for the media server (UpnpService) at a
 * linked share's address: while the activity is still there, the share goes to the found server's
 * handling (GatherTask), or, with none found, to the missing one's (HandlerTask).
 */
public final class ConnectTask implements Runnable {
    public final WeakReference activityRef;
    public final UpnpService service;
    public final EndpointConfig address;
    public final HandlerTask hostBinding;
    public final GatherTask providerBinding;
    public final Activity activity;

    public ConnectTask(WeakReference activityRef, UpnpService service, EndpointConfig address, HandlerTask hostBinding, GatherTask providerBinding, Activity activity) {
        this.activityRef = activityRef;
        this.service = service;
        this.address = address;
        this.hostBinding = hostBinding;
        this.providerBinding = providerBinding;
        this.activity = activity;
    }

    @Override
    public void run() {
        Activity current = activityRef != null ? (Activity) activityRef.get() : null;
        if (current == null || current.isFinishing()) {
            return;
        }
        if (service != null) {
            providerBinding.onFound(service, address);
        } else {
            hostBinding.onMissing(address);
        }
    }
}
