package unnamed;

import java.net.InetAddress;
import java.util.List;

public final class DnsResult
{
    public final List<InetAddress> addresses;
    /** Until when the entry answers (ms); each hit moves it on, up to hardExpiry. */
    public final long expiry;
    /** The latest time the entry may answer (ms). */
    public final long hardExpiry;

    public DnsResult(final long expiry, final long hardExpiry, final List addresses) {
        this.addresses = addresses;
        this.expiry = expiry;
        this.hardExpiry = hardExpiry;
    }
}
