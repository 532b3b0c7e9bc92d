/*
 * Runs a deferred item refresh on a MainController only if the weakly referenced host is still
 * resumed when the task runs. Any exception thrown while checking or refreshing goes to
 * TaskUtils.logError instead of escaping the runnable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.MainController;

public final class ResumeRunnable implements Runnable {
    /**
     * Held weakly, so the queued task does not keep the host from being collected.
     */
    public final WeakReference activityRef;
    public final MainController owner;
    public final List items;

    public ResumeRunnable(WeakReference weakReference, MainController mainController, List list) {
        this.activityRef = weakReference;
        this.owner = mainController;
        this.items = list;
    }

    @Override
    public final void run() {
        androidx.lifecycle.Lifecycle lifecycle;
        androidx.lifecycle.Lifecycle.State stage;
        Object owner;
        try {
            // A null reference skips the lifecycle check and refreshes unconditionally; a cleared
            // referent, a missing lifecycle or a state below RESUMED returns without refreshing,
            // and a host that is not a LifecycleOwner fails the cast into the catch.
            WeakReference weakReference = this.activityRef;
            // Only refresh while the referenced host is resumed
            if (weakReference != null && ((owner = weakReference.get()) == null || (lifecycle = ((androidx.lifecycle.LifecycleOwner) owner).getLifecycle()) == null || (stage = lifecycle.getCurrentState()) == null || !stage.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED))) {
                return;
            }
            MainController.refreshItems(this.owner, this.items);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
