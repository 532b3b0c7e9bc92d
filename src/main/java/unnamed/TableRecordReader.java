package unnamed;

import java.io.IOException;

import org.xbill.DNS.ExtendedResolver;
import org.xbill.DNS.dnssec.ValidatingResolver;

/**
 * DNS through a DNSSEC-validating resolver (dnsjava's ValidatingResolver over the system's name
 * servers). It validates against the trust anchors that dnsjava is given through its trust anchor
 * file property; without any, answers come back unvalidated.
 */
public final class TableRecordReader {
    public static final TableRecordReader INSTANCE = new TableRecordReader();

    private TableRecordReader() {
    }

    public final QueryResult query(DnsQuestion question) throws IOException {
        ValidatingResolver resolver = new ValidatingResolver(new ExtendedResolver());
        resolver.init(System.getProperties());
        return QueryResult.send(resolver, question);
    }
}
