package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/** One DNS-over-HTTPS provider of a resolver group: its resolver, asked for a host's addresses. */
public final class DohProvider {
    public final Dns resolver;

    public DohProvider(Dns resolver) {
        this.resolver = resolver;
    }

    /** The host's addresses; an UnknownHostException when the provider has none or can't be reached. */
    public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return resolver.lookup(hostname);
    }
}
