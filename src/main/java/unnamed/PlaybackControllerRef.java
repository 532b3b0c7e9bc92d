package unnamed;

/** A playback controller handed on as one value (SwitchTask3 18 closes the overlay of its player). */
public final class PlaybackControllerRef {
    public final PlaybackController controller;

    public PlaybackControllerRef(PlaybackController controller) {
        this.controller = controller;
    }
}
