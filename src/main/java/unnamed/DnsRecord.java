/*
 * Holds one DNS resource record and the numeric record types it can carry. The type is either
 * given or read from the payload. forValue maps a wire code back to its type. matches and dataAs
 * let a caller pick out records that answer a question or carry a given payload class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** One resource record of a DNS message: owner name, type, time to live and payload. */
public final class DnsRecord {
    public enum RecordType {
        UNKNOWN(-1),
        A(1),
        NS(2),
        CNAME(5),
        SOA(6),
        PTR(12),
        MX(15),
        TXT(16),
        AAAA(28),
        SRV(33),
        DS(43),
        RRSIG(46),
        NSEC(47),
        DNSKEY(48),
        NSEC3(50),
        ANY(255);

        private static final Map<Integer, RecordType> BY_VALUE = new HashMap<>();

        static {
            // The map is filled once when the enum loads; the codes are distinct, so each one maps
            // to a single constant.
            for (RecordType t : values()) {
                BY_VALUE.put(t.code, t);
            }
        }

        public final int code;

        RecordType(int value) {
            this.code = value;
        }

        public static RecordType forValue(int value) {
            // A code that is not listed, such as 99, gives UNKNOWN rather than null; 28 gives
            // AAAA.
            RecordType t = BY_VALUE.get(value);
            return t == null ? UNKNOWN : t;
        }
    }

    public final DnsName name;
    public final RecordType type;
    public final long ttl;
    public final DnsRecordData data;

    public DnsRecord(DnsName name, RecordType type, long ttl, DnsRecordData data) {
        this.name = name;
        this.type = type;
        this.ttl = ttl;
        this.data = data;
    }

    public DnsRecord(DnsName name, long ttl, DnsRecordData data) {
        // The type comes from the payload itself, so the record's type and its payload's type
        // cannot disagree.
        this(name, data.getType(), ttl, data);
    }

    /** This record if its payload is of the given class, else null. */
    public DnsRecord dataAs(Class<? extends DnsRecordData> dataClass) {
        return dataClass.isInstance(data) ? this : null;
    }

    /** True if this record answers the question: same name, and same type unless ANY was asked. */
    public boolean matches(DnsQuestion question) {
        return name.equals(question.name)
                && (question.type == RecordType.ANY || question.type == type);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DnsRecord)) {
            return false;
        }
        DnsRecord r = (DnsRecord) other;
        // ttl is left out, so the same record with a different time to live counts as equal;
        // hashCode skips it too.
        return name.equals(r.name) && type == r.type && data.equals(r.data);
    }

    @Override
    public int hashCode() {
        return (name.hashCode() * 31 + type.hashCode()) * 31 + data.hashCode();
    }

    @Override
    public String toString() {
        return name + ".\t" + ttl + "\tIN\t" + type + "\t" + data;
    }
}
