package unnamed;

/**
 * Switches the player of a controller to another channel of the current group (TaskRunner11 14):
 * it holds the controller and the state of the switch that setStatus records (0: the group
 * choice was made, the switch follows).
 */
public final class PlaybackSwitcher {
    public final PlaybackController controller;
    public volatile int status;

    public PlaybackSwitcher(PlaybackController controller) {
        this.controller = controller;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
