/*
 * Maps a NetworkInterface to an IPv6 TelepathyClient that runs on the given executor and reports
 * messages to the given callback. If the client constructor rejects the interface with
 * IllegalArgumentException, the message is logged under the SSDP tag and null is returned, so
 * callers mapping many interfaces must skip nulls.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.net.NetworkInterface;

public final class IpV6InterfaceMapper extends Lambda implements Function1 {
    public final java.util.concurrent.Executor config;
    public final CallbackAction listener;

    public IpV6InterfaceMapper(java.util.concurrent.Executor config, CallbackAction listener) {
        super(1);
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        NetworkInterface iface = (NetworkInterface) obj;
        java.util.concurrent.Executor config = this.config;
        AddressFamily type = AddressFamily.IP_V6;
        CallbackAction listener = this.listener;
        try {
            TelepathyClient client = new TelepathyClient(config, type, iface);
            client.onMessage = listener;
            return client;
        } catch (IllegalArgumentException e) {
            LogSink.instance.log("SSDP", String.valueOf(e.getMessage()));
            return null;
        }
    }
}
