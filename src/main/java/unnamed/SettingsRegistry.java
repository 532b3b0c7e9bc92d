package unnamed;

/** The settings entry that a settings screen opens on (SettingsLambda kind 18 reads it); none is set by default. */
public final class SettingsRegistry {
    public static volatile SettingsEntry defaultEntry;

    private SettingsRegistry() {
    }
}
