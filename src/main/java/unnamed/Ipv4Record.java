/*
 * Wraps a raw address as A record data; the Inet4Address constructor passes on its getAddress()
 * bytes.
 */
package unnamed;

import java.net.Inet4Address;

/** Payload of an A record. */
public class Ipv4Record extends AddressRecordData {
    public Ipv4Record(byte[] address) {
        // 4 is the byte length of an IPv4 address.
        super(address, 4);
    }

    public Ipv4Record(Inet4Address address) {
        this(address.getAddress());
    }

    @Override
    public DnsRecord.RecordType getType() {
        return DnsRecord.RecordType.A;
    }
}
