/*
 * Timeout check for a starting player: if its token is still active and the player is not yet
 * ready while still current or pending, it is passed to PlayerManager.playerListener.onFinished,
 * which restarts or hands over playback; any Exception is logged.
 */
package unnamed;

public final class TimeoutRunnable implements Runnable {
    public final VideoPlayerController2 player;
    public final int token;

    public TimeoutRunnable(int token, VideoPlayerController2 player) {
        this.token = token;
        this.player = player;
    }

    @Override
    public final void run() {
        try {
            if (this.token == PlayerManager.activeToken) {
                VideoPlayerController2 player = this.player;
                if (!player.ready) {
                    if (PlayerManager.currentPlayer == player || PlayerManager.pendingPlayer == player) {
                        SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                        PlayerManager.playerListener.onFinished(player);
                    }
                }
            }
        } catch (Exception e) {
            SynchronizedLazy mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
