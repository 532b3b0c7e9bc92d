package unnamed;

import java.util.Map;

/** The allowed-classes entries that MapFactory read from the ad flags, as one unchanging snapshot. */
public final class FlagSnapshot {
    public final Map values;

    public FlagSnapshot(Map values) {
        this.values = java.util.Collections.unmodifiableMap(values);
    }
}
