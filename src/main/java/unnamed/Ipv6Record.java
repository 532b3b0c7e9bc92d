/*
 * Wraps a raw address as AAAA record data; the Inet6Address constructor passes on its getAddress()
 * bytes.
 */
package unnamed;

import java.net.Inet6Address;

/** Payload of an AAAA record. */
public class Ipv6Record extends AddressRecordData {
    public Ipv6Record(byte[] address) {
        // 16 is the byte length of an IPv6 address.
        super(address, 16);
    }

    public Ipv6Record(Inet6Address address) {
        this(address.getAddress());
    }

    @Override
    public DnsRecord.RecordType getType() {
        return DnsRecord.RecordType.AAAA;
    }
}
