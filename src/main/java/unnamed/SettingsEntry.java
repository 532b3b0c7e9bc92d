package unnamed;

/** A settings screen's entry as the registry keeps it (SettingsRegistry.defaultEntry): its key. */
public final class SettingsEntry {
    public final String key;

    public SettingsEntry(String key) {
        this.key = key;
    }
}
