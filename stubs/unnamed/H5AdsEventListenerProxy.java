package unnamed;

import android.os.IBinder;

/**
 * Stand-in for the proxy of the ad SDK's H5 ads event listener (H5AdsEventListener) over a remote
 * binder, as the client API makes it for a listener from another process; no event is sent.
 */
public final class H5AdsEventListenerProxy extends RemoteProxy implements H5AdsEventListener {
    public H5AdsEventListenerProxy(IBinder remote, String descriptor, int version) {
        super(remote, descriptor, version);
    }
}
