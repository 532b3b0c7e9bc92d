package unnamed;

/**
 * Stand-in for the ad SDK's app audio settings as the ad overlay launchers read them (the SDK's
 * runtime that would keep them is not rebuilt): muted and volume start as the app volume setting
 * does (unmuted, 1.0); whether overlay audio is enabled stays unset, so the caller's default holds.
 */
public final class AudioState {
    public Boolean enabled;
    public boolean muted;
    public float volume = 1.0f;

    public final synchronized boolean resolveEnabled(boolean defaultValue) {
        return this.enabled == null ? defaultValue : this.enabled.booleanValue();
    }
}
