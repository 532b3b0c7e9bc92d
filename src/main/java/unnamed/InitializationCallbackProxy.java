package unnamed;

import android.os.IBinder;

/** Stand-in for the ad SDK's internals: the client side of IInitializationCallback over a binder. */
public final class InitializationCallbackProxy extends RemoteProxy implements InitializationCallback {
    public InitializationCallbackProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
