/*
 * Switches the launcher menu between its two layouts when the requested compact value differs from
 * the current one, keeping focus on the same kind of item across the rebuild. It runs only while
 * the controller is active and has a root view, and it does nothing when the value already matches
 * compactLayout. After switching, it refreshes the controller. If the action-menu flag is on and a
 * current string list exists, it then schedules a ResumeRunnable on the main handler.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public final class FocusUpdateTask implements Runnable {

    public final studio.daldefen.ottnavigator.MainController activity;
    public final LauncherMenuController gridState;
    /**
     * The value compared with and written to compactLayout.
     */
    public final boolean focused;

    public FocusUpdateTask(studio.daldefen.ottnavigator.MainController mainController, LauncherMenuController launcherMenuController, boolean b) {
        activity = mainController;
        gridState = launcherMenuController;
        focused = b;
    }

    @Override
    public final void run() {
        studio.daldefen.ottnavigator.MainController activity = this.activity;
        if (activity.isActive() && activity.rootView != null) {
            LauncherMenuController launcherMenuController = this.gridState;
            boolean compactLayout = launcherMenuController.compactLayout;
            boolean focused = this.focused;
            if (focused != compactLayout) {
                // remember which kind of menu item had focus before rebuilding
                Iterator iterator = ((Iterable) launcherMenuController.items).iterator();
                KotlinPair focusedPair = null;
                while (iterator.hasNext()) {
                    KotlinPair item = (KotlinPair) iterator.next();
                    if (((LauncherMenuController.MenuItemView) item.first).getHolder().hasFocus()) {
                        focusedPair = item;
                        break;
                    }
                }
                Class focusedType = null;
                if (focusedPair != null) {
                    LauncherMenuController.MenuItem2 menuItem2 = (LauncherMenuController.MenuItem2) focusedPair.second;
                    if (menuItem2 != null) {
                        focusedType = menuItem2.getClass();
                    }
                }
                launcherMenuController.compactLayout = focused;
                launcherMenuController.rebuild();
                launcherMenuController.updateVisibility();
                // If an item of the remembered class can take focus after the rebuild, it does;
                // otherwise the first visible item gets focus. With no remembered class, focus is
                // left as the rebuild set it.
                if (focusedType != null && !launcherMenuController.focusFirstOfType(focusedType)) {
                    launcherMenuController.focusFirstVisible();
                }
                activity.refresh();
                if (ActionMenus.flags.enabled) {
                    List<String> list = studio.daldefen.ottnavigator.AppGlobals.stringListListeners.current();
                    if (list != null) {
                        // The ResumeRunnable runs 100 ms later and holds the host activity only
                        // through a WeakReference, so the pending post does not keep that activity
                        // reachable.
                        long millis = Integer.valueOf(100).longValue();
                        FragmentActivity hostActivity = activity.getHostActivity();
                        WeakReference weakRefHostActivity = new WeakReference<>(hostActivity);
                        ResumeRunnable resumeRunnable = new ResumeRunnable(weakRefHostActivity, activity, list);
                        if (millis > 0) {
                            ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(resumeRunnable, millis);
                        } else {
                            ((Handler) TaskUtils.mainHandler.getValue()).post(resumeRunnable);
                        }
                    }
                }
            }
        }
    }
}
