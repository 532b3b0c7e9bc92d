package unnamed;

/**
 * The media keys of the main screen for the station that plays there (PlayerManager). A live
 * stream can't hold its place, so pause releases the players as stop does but keeps the station,
 * and play starts it again. A new token drops any load still under way.
 */
public final class MediaKeyHandler {

    private MediaKeyHandler() {
    }

    /** Plays the station, unless it is the one that plays now. */
    public static void play(Channel station) {
        if (PlayerManager.currentPlayer != null && Objects2.areEqual(PlayerManager.currentChannel, station)) {
            return;
        }
        PlayerManager.startPlayback(PlayerManager.activeToken, station);
    }

    /** Pauses the station while it plays (or loads), else plays it. */
    public static void togglePlayPause(Channel station) {
        if (PlayerManager.currentPlayer != null || PlayerManager.pendingPlayer != null) {
            pause();
        } else {
            play(station);
        }
    }

    /** Releases the players and forgets the station. */
    public static void stop() {
        pause();
        PlayerManager.currentChannel = null;
        PlayerManager.refreshState();
    }

    /** Releases the players; the station stays, so play starts it again. */
    public static void pause() {
        PlayerManager.activeToken++;
        PlayerManager.stopPlayback();
        PlayerManager.state = PlayerManager.PlaybackState.STOPPED;
        PlayerManager.refreshState();
    }
}
