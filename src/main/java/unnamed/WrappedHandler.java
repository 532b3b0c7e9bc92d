/*
 * Only forwards the target DnsName to the CnameRecord constructor.
 */
package unnamed;

public final class WrappedHandler extends CnameRecord {
    public WrappedHandler(DnsName target) {
        super(target);
    }
}
