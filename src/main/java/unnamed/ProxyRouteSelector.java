/*
 * Picks the proxies to try for one OkHttp address and tracks progress through them. The
 * constructor fixes the list once. It uses the address's own proxy if one is set, otherwise the
 * proxy selector's answer for the URL. It falls back to a direct connection when the URL has no
 * host or the selector returns null or an empty list. hasNext stays true while proxies remain or
 * routes are pending.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import okhttp3.Address;
import okhttp3.HttpUrl;
import okhttp3.internal.connection.RouteDatabase;

public final class ProxyRouteSelector {
    public final Address address;
    public final RouteDatabase routeDatabase;
    public final Listener2 listener;
    public final Policy policy;
    public List<? extends Proxy> proxies;
    public int proxyIndex;
    public List<? extends InetSocketAddress> socketAddresses;
    /**
     * Routes held for later; hasNext counts them even after every proxy has been used.
     */
    public final ArrayList pendingRoutes;

    public ProxyRouteSelector(Address address, RouteDatabase routeDatabase, Listener2 listener, Policy policy) {
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.listener = listener;
        this.policy = policy;
        this.proxies = EmptyList.instance;
        this.socketAddresses = EmptyList.instance;
        this.pendingRoutes = new ArrayList<>();
        HttpUrl url = address.url();
        Proxy proxy = address.proxy();
        // getClass is called only so that a null policy fails at once.
        policy.getClass();
        List list;
        if (proxy != null) {
            list = Collections.singletonList(proxy);
        } else {
            URI uri = url.uri();
            if (uri.getHost() == null) {
                list = ListHelpers.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
            } else {
                List<Proxy> selected = address.proxySelector().select(uri);
                Collection<Proxy> collection = selected;
                list = collection != null && !collection.isEmpty() ? ListHelpers.immutableCopy(selected) : ListHelpers.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
            }
        }
        this.proxies = list;
        this.proxyIndex = 0;
    }

    public final boolean hasNext() {
        return proxyIndex < proxies.size() || !pendingRoutes.isEmpty();
    }

    public static final class ProxyList {
        public int index;
        public final ArrayList list;

        public ProxyList(ArrayList list) {
            this.list = list;
        }

        public final boolean hasMore() {
            // Example: with two entries, hasMore holds for index 0 and index 1 and fails at index
            // 2.
            return this.index < this.list.size();
        }
    }
}
