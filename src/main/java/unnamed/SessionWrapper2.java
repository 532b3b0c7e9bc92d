package unnamed;

/**
 * Holds a OptionalValue and has no behaviour of its own.
 */
public final class SessionWrapper2 {
    public final OptionalValue delegate;

    public SessionWrapper2(OptionalValue sessionDelegate) {
        this.delegate = sessionDelegate;
    }
}
