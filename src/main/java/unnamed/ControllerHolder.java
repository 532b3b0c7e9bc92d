package unnamed;

/** Holds a player's playback controller (SwitchTask5 kind 15 reads it from its target). */
public final class ControllerHolder {
    public final PlaybackController controller;

    public ControllerHolder(PlaybackController controller) {
        this.controller = controller;
    }
}
