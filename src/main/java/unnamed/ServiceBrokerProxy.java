package unnamed;

import android.os.IBinder;

/** Stand-in for Play services' internals: the client side of IGmsServiceBroker that a ServiceClient keeps once bound. */
public final class ServiceBrokerProxy extends RemoteProxy {
    public ServiceBrokerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IGmsServiceBroker");
    }
}
