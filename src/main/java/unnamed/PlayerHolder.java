package unnamed;

/** Holds the playback controller that a player-side action (LambdaTask kind 17) sends its key event to. */
public class PlayerHolder {
    public final PlaybackController controller;

    public PlayerHolder(PlaybackController controller) {
        this.controller = controller;
    }
}
