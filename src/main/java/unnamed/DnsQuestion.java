package unnamed;

import java.util.Objects;

/** One entry of a query's question section: a name and the record type asked for. */
public final class DnsQuestion {
    public final DnsName name;
    public final DnsRecord.RecordType type;

    public DnsQuestion(DnsName name, DnsRecord.RecordType type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DnsQuestion)) {
            return false;
        }
        DnsQuestion q = (DnsQuestion) other;
        return name.equals(q.name) && type == q.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type);
    }

    @Override
    public String toString() {
        return name + ".\tIN\t" + type;
    }
}
