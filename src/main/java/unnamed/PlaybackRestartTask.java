/*
 * Runnable posted after the first frame renders; it asks the activity to update its HUD visibility
 * and logs any exception instead of throwing it.
 */
package unnamed;

public final class PlaybackRestartTask implements Runnable {

    public final PlayerEngine source;

    public PlaybackRestartTask(PlayerEngine source) {
        super();
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.controller.activity.updateHudVisibility();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
