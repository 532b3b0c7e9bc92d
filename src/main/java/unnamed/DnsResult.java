package unnamed;

import java.net.InetAddress;
import java.util.List;

public final class DnsResult
{
    public final List<InetAddress> addresses;
    public final long ttlMillis;
    public final long timestampMillis;

    public DnsResult(final long ttlMillis, final long timestampMillis, final List addresses) {
        this.addresses = addresses;
        this.ttlMillis = ttlMillis;
        this.timestampMillis = timestampMillis;
    }
}
