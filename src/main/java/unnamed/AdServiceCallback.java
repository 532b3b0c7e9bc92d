package unnamed;

import android.os.IInterface;

/**
 * Stand-in for the ad SDK's internals: the callback binder that AdServiceProxy.sendCallback hands
 * to the ad service. No ad is ever really loaded, so nothing calls back through it.
 */
public interface AdServiceCallback extends IInterface {
}
