package unnamed;

/** The type-specific payload of a DnsRecord; equality follows its wire bytes. */
public abstract class DnsRecordData extends BinaryPayload2 {
    public abstract DnsRecord.RecordType getType();
}
