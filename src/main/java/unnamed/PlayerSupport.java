package unnamed;

import studio.daldefen.ottnavigator.integration.player.PlaybackController;

/**
 * What a small player needs before it plays with sound (ShowDescriptionView's preview): the
 * background audio player (the one current player of PlaybackController) is paused, so the two
 * do not play over each other.
 */
public final class PlayerSupport {
    private PlayerSupport() {
    }

    public static void prepareForPreview() {
        PlaybackController.PlayerControl player = PlaybackController.currentPlayer;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }
}
