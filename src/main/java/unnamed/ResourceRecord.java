package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Payload of a record that names a target host (minidns's RRWithTarget, which CnameRecord
 * inlines): the SRV payload (OrderedRecord) writes its fields, then the target's name.
 */
public abstract class ResourceRecord extends DnsRecordData {
    public final DnsName target;

    public ResourceRecord(DnsName target) {
        this.target = target;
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
