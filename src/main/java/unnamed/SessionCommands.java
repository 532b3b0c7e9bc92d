package unnamed;

/** The current session command; none is set, so it is null. */
public final class SessionCommands {
    public static SessionCommand current;

    private SessionCommands() {
    }
}
