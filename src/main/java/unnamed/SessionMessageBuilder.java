/*
 * Adds no behaviour of its own; BaseHolder, given the default message, does the building.
 */
package unnamed;

/** The builder of SessionMessage. */
public final class SessionMessageBuilder extends BaseHolder<SessionMessage, SessionMessageBuilder> implements SessionProvider {
    public SessionMessageBuilder(SessionMessage defaultInstance) {
        super(defaultInstance);
    }
}
