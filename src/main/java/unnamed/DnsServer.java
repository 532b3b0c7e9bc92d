package unnamed;

import java.util.List;

/**
 * A public DNS service: its plain addresses (which bootstrap its DNS-over-HTTPS resolver), whether
 * that resolver asks for IPv6 addresses too, its DNS-over-HTTPS query URL and the host that answers
 * JSON lookups (null where the service has none).
 */
public final class DnsServer {
    public final List<String> addresses;
    public final boolean ipv6;
    public final String queryUrl;
    public final String host;

    public DnsServer(List<String> addresses, boolean ipv6, String queryUrl, String host) {
        this.addresses = addresses;
        this.ipv6 = ipv6;
        this.queryUrl = queryUrl;
        this.host = host;
    }

    // The form whose flags leave ipv6 at its default (false).
    public DnsServer(int flags, String queryUrl, String host, List<String> addresses) {
        this(addresses, false, queryUrl, host);
    }
}
