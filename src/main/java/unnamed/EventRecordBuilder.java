/*
 * Mutable builder that copies four loosely typed fields into a new AdEventRecord, passing the
 * timestamp and label to TinkKeyHelper.requireSet first.
 */
package unnamed;

public final class EventRecordBuilder {

    public Object sourceRef;

    public Object targetRef;

    public Number timestampMillis;

    public Object label;


    public AdEventRecord build() {
        TinkKeyHelper.requireSet(Long.class, (Long) this.timestampMillis);
        TinkKeyHelper.requireSet(String.class, (String) this.label);
        ModuleDependencies a = (ModuleDependencies) this.sourceRef;
        EventTarget b = (EventTarget) this.targetRef;
        // The casts throw ClassCastException if timestampMillis holds a Number other than Long,
        // such as an Integer, or if any field holds another type.
        Long c = (Long) this.timestampMillis;
        String d = (String) this.label;
        AdEventRecord record = new AdEventRecord();
        record.source = a;
        record.target = b;
        record.timestamp = c;
        record.label = d;
        return record;
    }
}
