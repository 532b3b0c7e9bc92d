package unnamed;

import android.os.IBinder;

/** Stand-in for the ad SDK's internals: the client side of IAppOpenFullScreenContentCallback over a binder. */
public final class FullScreenContentProxy extends RemoteProxy implements ContentCallbackInterface {
    public FullScreenContentProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
