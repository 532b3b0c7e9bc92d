package unnamed;

/**
 * Holds a OptionalValue and has no behaviour of its own.
 */
public final class SessionWrapper2 {
    public final OptionalValue delegate;

    public SessionWrapper2(OptionalValue sessionDelegate) {
        this.delegate = sessionDelegate;
    }

    /**
     * Makes a session's pending requests (SubtitleCueBuilder.bindView). A stand-in for the ad SDK's
     * internals: no ad is ever loaded, so nothing sets one unless its caller does.
     */
    public RequestFactory requestFactory;

    public interface RequestFactory {
        PendingRequest create(RequestContext context, Object adapter);
    }
}
