/*
 * Abstract base that holds one DnsMessage and reports that message's text as its own toString.
 */
package unnamed;

public abstract class WrappedHandle {
    public final DnsMessage wrapped;

    public WrappedHandle(DnsMessage dnsMessage) {
        this.wrapped = dnsMessage;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.wrapped.toString();
    }
}
