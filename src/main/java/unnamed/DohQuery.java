package unnamed;

import java.net.UnknownHostException;
import java.util.List;

/**
 * Asks one DNS-over-HTTPS provider for a host's addresses, as one of the racing lookups of a
 * provider group: a failure throws, so it counts as no answer.
 */
public final class DohQuery implements Action {
    public final DohProvider provider;
    public final String hostname;

    public DohQuery(DohProvider provider, String hostname) {
        this.provider = provider;
        this.hostname = hostname;
    }

    @Override
    public final Object invoke() {
        try {
            List addresses = provider.lookup(hostname);
            return addresses.isEmpty() ? null : addresses;
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }
}
