package unnamed;

/**
 * The owner of a session: its settings, whose log options LazyInitializer reads when it builds
 * the session's log.
 */
public class SessionOwner {
    public final Settings settings;

    public SessionOwner(Settings settings) {
        this.settings = settings;
    }

    public static final class Settings {
        public final LogOptions logOptions;

        public Settings(LogOptions logOptions) {
            this.logOptions = logOptions;
        }
    }
}
