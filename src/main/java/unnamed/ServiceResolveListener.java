/*
 * Collects IPv4 addresses of resolved network services into a shared map from address to service
 * name. The latch is counted down once per resolve attempt, whether it succeeds or fails, so a
 * waiter can block until every expected resolution is done. Writes lock the map itself, so several
 * listeners can share it.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

public final class ServiceResolveListener implements NsdManager.ResolveListener {
    public final CountDownLatch latch;
    public final LinkedHashMap<String, String> addresses;

    public ServiceResolveListener(CountDownLatch latch, LinkedHashMap<String, String> map) {
        this.latch = latch;
        this.addresses = map;
    }

    @Override
    public final void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        // A failure still counts down, so the waiter is not left blocked.
        this.latch.countDown();
    }

    @Override
    public final void onServiceResolved(NsdServiceInfo serviceInfo) {
        String ipAddress;
        InetAddress host = serviceInfo.getHost();
        if (host != null && (ipAddress = host.getHostAddress()) != null) {
            // Non-IPv4 hosts, such as IPv6, are dropped.
            boolean isIpv4 = serviceInfo.getHost() instanceof Inet4Address;
            if (!isIpv4) {
                ipAddress = null;
            }
            if (ipAddress != null) {
                synchronized (this.addresses) {
                    // The first service name seen for an address is kept; later ones for the same
                    // address are ignored.
                    this.addresses.putIfAbsent(ipAddress, serviceInfo.getServiceName());
                }
            }
        }
        // Counts down on every outcome, including a missing host or address.
        this.latch.countDown();
    }
}
