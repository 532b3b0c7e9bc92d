package unnamed;

import java.util.Map;

/**
 * The last profile the app was told about (LogHub.current): when it was fetched (timestamp, in
 * seconds) and its extra values by key. ContentHelper takes it as fresh for three days.
 */
public final class CachedProfile {
    public final long timestamp;
    public final Map<String, String> extras;

    public CachedProfile(long timestamp, Map<String, String> extras) {
        this.timestamp = timestamp;
        this.extras = extras;
    }
}
