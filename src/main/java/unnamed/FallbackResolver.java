package unnamed;

import java.io.IOException;

import org.xbill.DNS.ExtendedResolver;

/**
 * Plain DNS over UDP to the system's name servers (dnsjava's ExtendedResolver reads them from the
 * system's resolver configuration).
 */
public final class FallbackResolver {
    public static final FallbackResolver INSTANCE = new FallbackResolver();

    private FallbackResolver() {
    }

    public final QueryResult query(DnsQuestion question) throws IOException {
        return QueryResult.send(new ExtendedResolver(), question);
    }
}
