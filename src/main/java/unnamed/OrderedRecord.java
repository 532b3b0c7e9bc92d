/*
 * SRV-type DNS record that adds three 16-bit values in front of the target name it inherits from
 * ResourceRecord, and defines an order among such records. writeTo writes the three values before
 * the base record data, and toString prints them separated by spaces, followed by the target with
 * a trailing dot.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

public final class OrderedRecord extends ResourceRecord implements Comparable {
    public final int priority;
    public final int sequence;
    public final int flags;

    public OrderedRecord(int id1, int id2, int id3, DnsName record) {
        super(record);
        this.priority = id1;
        this.sequence = id2;
        this.flags = id3;
    }

    @Override
    public final DnsRecord.RecordType getType() {
        return DnsRecord.RecordType.SRV;
    }

    @Override
    public final void writeTo(final DataOutputStream dataOutputStream) throws IOException {
        // writeShort keeps only the low 16 bits of each value, so a value above 65535 wraps.
        dataOutputStream.writeShort(this.priority);
        dataOutputStream.writeShort(this.sequence);
        dataOutputStream.writeShort(this.flags);
        super.writeTo(dataOutputStream);
    }

    @Override
    public final int compareTo(final Object o) {
        final OrderedRecord n = (OrderedRecord) o;
        // Priority is compared in reverse, so the higher priority sorts first, and ties fall back
        // to ascending sequence. Example: priorities 20 and 10 put the 20 record first.
        final int n2 = n.priority - this.priority;
        return (n2 == 0) ? (this.sequence - n.sequence) : n2;
    }

    @Override
    public final String toString() {
        final String value = String.valueOf(this.target);
        final StringBuilder append = new StringBuilder().append(this.priority).append(" ").append(this.sequence).append(" ").append(this.flags);
        return ConfigFunctions.joinBuilder(append, " ", value, ".");
    }
}
