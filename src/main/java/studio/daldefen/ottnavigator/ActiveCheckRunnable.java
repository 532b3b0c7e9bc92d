/*
 * Deferred task that reselects a VOD item in the main controller and then asks the rotation
 * manager's listener to refresh. It acts only if its view is still attached and the player is
 * still on that same item. A null view reference skips the attachment check, and any exception is
 * logged rather than thrown.
 */
package studio.daldefen.ottnavigator;

import android.view.View;

import java.lang.ref.WeakReference;

import unnamed.ActionListener;
import unnamed.TaskUtils;
import unnamed.VodItem;

public final class ActiveCheckRunnable implements Runnable {
    /**
     * May be null; when set, the task runs only while the referenced view still exists and is
     * attached to a window.
     */
    public final WeakReference viewRef;
    public final MainActivity2 controller;
    public final VodItem item;

    public ActiveCheckRunnable(WeakReference weakReference, MainActivity2 mainActivity2, VodItem vodItem) {
        this.viewRef = weakReference;
        this.controller = mainActivity2;
        this.item = vodItem;
    }

    @Override
    public final void run() {
        try {
            WeakReference weakReference = this.viewRef;
            if (weakReference != null) {
                View view = (View) weakReference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            MainActivity2 mainActivity2 = this.controller;
            // Reference comparison: once the player has moved to another item, this stale task
            // does nothing.
            if (mainActivity2.vodPlayer.state.item == this.item) {
                mainActivity2.selectItem(this.item);
                ActionListener applyDebounced = mainActivity2.activity.rotationManager.actionListener;
                if (applyDebounced != null) {
                    applyDebounced.refresh();
                }
            }
        } catch (Exception exc) {
            TaskUtils.logError(exc, null);
        }
    }
}
