/*
 * Maps a NetworkInterface to a new SsdpDiscovery bound to it for IPv4, using the stored executor
 * and with callback set as its listener. If construction throws IllegalArgumentException, the
 * message is logged under the SSDP tag and null is returned, so a mapping over several interfaces
 * can drop the ones that fail.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.net.NetworkInterface;

public final class NetworkInterfaceMapper extends Lambda implements Function1 {
    public final java.util.concurrent.Executor display;
    public final CallbackAction callback;

    public NetworkInterfaceMapper(java.util.concurrent.Executor executor, CallbackAction callbackAction) {
        super(1);
        this.display = executor;
        this.callback = callbackAction;
    }

    @Override
    public final Object invoke(Object value) {
        NetworkInterface nif = (NetworkInterface) value;
        try {
            SsdpDiscovery discovery = new SsdpDiscovery(this.display, AddressFamily.IP_V4, nif);
            discovery.listener = this.callback;
            return discovery;
        } catch (IllegalArgumentException e) {
            LogSink.instance.log("SSDP", String.valueOf(e.getMessage()));
            return null;
        }
    }
}
