package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** Payload of a CNAME record: the canonical name the owner name aliases. */
public class CnameRecord extends DnsRecordData {
    public final DnsName target;

    public CnameRecord(DnsName target) {
        this.target = target;
    }

    @Override
    public DnsRecord.RecordType getType() {
        return DnsRecord.RecordType.CNAME;
    }

    @Override
    public void writeTo(DataOutputStream stream) throws IOException {
        target.writeToStream(stream);
    }

    @Override
    public String toString() {
        return target + ".";
    }
}
