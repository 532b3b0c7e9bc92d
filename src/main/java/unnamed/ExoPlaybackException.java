package unnamed;

/**
 * The failure that the ExoPlayer 1.x core (PlayerController) posts to its EventHandler (message 4),
 * which hands it to each listener's p.
 */
public final class ExoPlaybackException extends Exception {
}
