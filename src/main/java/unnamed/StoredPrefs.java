package unnamed;

import java.util.Map;

/** What a preference source holds: its entries by key, each value a JSON text. */
public final class StoredPrefs {
    public final Map<String, String> entries;

    public StoredPrefs(Map<String, String> entries) {
        this.entries = entries;
    }
}
