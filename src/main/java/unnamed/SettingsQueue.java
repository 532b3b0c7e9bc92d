package unnamed;

/**
 * Which player-menu keys one playback lists (PlayerSideMenu): isShown answers, per key, whether
 * the settings level shows it and it applies to the playback (MultiActionFunction's kind 4).
 */
public final class SettingsQueue {
    public final PlaybackController host;
    public final Object isShown;

    public SettingsQueue(PlaybackController host) {
        this.host = host;
        this.isShown = new MultiActionFunction(4, host);
    }
}
