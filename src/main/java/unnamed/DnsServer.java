package unnamed;

import java.util.List;

/**
 * A public DNS service: its plain addresses, its DNS-over-HTTPS query URL and the host that
 * answers JSON lookups (null where the service has none).
 */
public final class DnsServer {
    public final List<String> addresses;
    public final boolean secure;
    public final String queryUrl;
    public final String host;

    public DnsServer(List<String> addresses, boolean secure, String queryUrl, String host) {
        this.addresses = addresses;
        this.secure = secure;
        this.queryUrl = queryUrl;
        this.host = host;
    }

    // The form whose flags leave secure at its default (false).
    public DnsServer(int flags, String queryUrl, String host, List<String> addresses) {
        this(addresses, false, queryUrl, host);
    }
}
