/*
 * Binder proxy that wraps the given IBinder under the ICorrelationIdProvider interface descriptor,
 * passing 1 to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class CorrelationIdProviderProxy extends RemoteProxy {
    public CorrelationIdProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider", 1);
    }
}
