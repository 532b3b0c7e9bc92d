package unnamed;

/**
 * Restarts the given player; errors are logged instead of thrown from the main handler.
 */
public final class PlayerRetryTask implements Runnable {

    public final PlayerControls2 player;

    public PlayerRetryTask(PlayerControls2 playerControls) {
        super();
        player = playerControls;
    }

    @Override
    public void run() {
        try {
            player.stop();
            player.prepare();
            player.setSkipSilenceEnabled(true);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
