/*
 * Runnable that invokes an action and then reposts itself on the controller's handler after the
 * interval, forming a repeating cycle that nothing in run stops.
 */
package unnamed;

import studio.daldefen.ottnavigator.MainController;

public final class RepeatingTask implements Runnable {

    public final Action action;

    public final MainController controller;

    public final long interval;

    public RepeatingTask(Action action, MainController controller, long interval) {
        this.action = action;
        this.controller = controller;
        this.interval = interval;
    }

    @Override
    public final void run() {
        try {
            this.action.invoke();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        // Schedules the next run on the controller's handler.
        this.controller.handler.postDelayed(this, this.interval);
    }
}
