/*
 * Holds a RequestConfigMessage through BaseHolder and serves it wherever a SessionProvider is
 * expected.
 */
package unnamed;

public final class ContextRegistration extends BaseHolder<RequestConfigMessage, ContextRegistration> implements SessionProvider {
    public ContextRegistration(RequestConfigMessage message) {
        super(message);
    }
}
