/*
 * Abstract WrappedHandle subclass whose only job is to pass a DnsMessage up to its superclass
 * constructor.
 */
package unnamed;

public abstract class AbstractHolder extends WrappedHandle {
    public AbstractHolder(DnsMessage dnsMessage) {
        super(dnsMessage);
    }
}
