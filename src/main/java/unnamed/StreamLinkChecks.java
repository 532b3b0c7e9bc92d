package unnamed;

/** What StreamLinkTask checks a channel's stream link against before the player gets it. */
public final class StreamLinkChecks {
    /** A playable link names its scheme ("http:", "rtmp:", ...). */
    public static final PatternHolder2 linkPattern = new PatternHolder2("^[A-Za-z][A-Za-z0-9+.-]*:");
    /** The failures met so far, by provider, link and reason. */
    public static final ThreadSafeCache<String, Boolean> reportedFailures = new ThreadSafeCache<>(3);

    private StreamLinkChecks() {
    }
}
