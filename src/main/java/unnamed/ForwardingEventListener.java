/*
 * Passes a GeneratedMessageLite to BaseHolder and adds only the SessionProvider type.
 */
package unnamed;

public final class ForwardingEventListener extends BaseHolder implements SessionProvider {
    public ForwardingEventListener(GeneratedMessageLite message) {
        super(message);
    }
}
