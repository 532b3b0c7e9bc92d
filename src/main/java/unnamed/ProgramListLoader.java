/*
 * Thin subclass that hands its DnsMessage straight to AbstractHolder's constructor.
 */
package unnamed;

public final class ProgramListLoader extends AbstractHolder {
    public ProgramListLoader(DnsMessage object) {
        super(object);
    }
}
