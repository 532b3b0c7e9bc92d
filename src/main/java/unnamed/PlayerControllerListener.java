package unnamed;

/**
 * A listener of the ExoPlayer 1.x core (PlayerController), told on the main thread by its
 * EventHandler: onStateChanged when the player was prepared or its state changed
 * (PlayerController.playbackState holds the new state), onPlayerError when the player failed.
 */
public interface PlayerControllerListener {
    void onStateChanged();

    void onPlayerError(ExoPlaybackException error);
}
