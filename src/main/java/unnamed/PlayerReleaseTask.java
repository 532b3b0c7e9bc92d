/*
 * Runnable that asks the controller's activity to update its HUD visibility, passing any exception
 * to TaskUtils.logError instead of letting it escape run().
 */
package unnamed;

public final class PlayerReleaseTask implements Runnable {
    
    public final VideoPlayerController controller;
    
    public PlayerReleaseTask(VideoPlayerController controller) {
        this.controller = controller;
    }
    
    @Override public final void run() {
        try {
            controller.repo.activity.updateHudVisibility();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
