package unnamed;

/**
 * What EventRecordBuilder puts together: the module that reports, the target told of the event,
 * when it happened (ms) and its label.
 */
public final class AdEventRecord {
    public ModuleDependencies source;
    public EventTarget target;
    public Long timestamp;
    public String label;
}
