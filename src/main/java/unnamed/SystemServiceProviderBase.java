package unnamed;

/**
 * Base of the privacy sandbox's service wrappers (a stand-in for the SDK's own): holds the system
 * service that the wrapper calls.
 */
public abstract class SystemServiceProviderBase {
    public final Object service;

    protected SystemServiceProviderBase(Object service) {
        this.service = service;
    }
}
