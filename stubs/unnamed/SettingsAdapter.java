package unnamed;

/** A stand-in for the ad SDK's internals: adapts (holds) a module's settings for AdaptedService. */
public final class SettingsAdapter {
    public final ModuleSettings settings;

    public SettingsAdapter(ModuleSettings settings) {
        this.settings = settings;
    }
}
