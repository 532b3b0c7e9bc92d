package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** Payload of an NS record: the name of a server authoritative for the owner zone. */
public class NsRecord extends DnsRecordData {
    public final DnsName name;

    public NsRecord(DnsName name) {
        this.name = name;
    }

    @Override
    public DnsRecord.RecordType getType() {
        return DnsRecord.RecordType.NS;
    }

    @Override
    public void writeTo(DataOutputStream stream) throws IOException {
        name.writeToStream(stream);
    }

    @Override
    public String toString() {
        return name + ".";
    }
}
