/*
 * Runs one of two deferred UI steps, chosen by which constructor built the object. Mode 0 shows a
 * message from an app string resource and schedules a ServiceDiscoveryTask that carries the
 * callback and activity. Mode 1 runs the callback first and then opens the action menu. Both paths
 * return the shared UnitObject instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity;

public final class ActivityAction5 implements Action
{
    /**
     * The constructor that is used sets this field: (activity, callback) gives 0 and (callback,
     * activity) gives 1. Argument order is the only thing that tells the two constructors apart.
     */
    public final int mode;
    public final Activity activity;
    public final Action callback;

    public ActivityAction5(final Activity activity, final Action callback) {
        this.mode = 0;
        this.activity = activity;
        this.callback = callback;
    }

    public ActivityAction5(final Action callback, final Activity activity) {
        this.mode = 1;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final Activity activity = this.activity;
        final int mode = this.mode;
        final Action action = this.callback;
        switch (mode) {
            // Mode 1 comes here. A null callback is skipped, and the menu's first flag is true
            // unless the activity is a MainActivity.
            default: {
                if (action != null) {
                    action.invoke();
                }
                ActionMenus.showMenu(activity, !(activity instanceof MainActivity), false);
                return UnitObject.instance;
            }
            case 0: {
                // The callback is not invoked on this path; it is handed to the scheduled task
                // instead.
                final UiUtils instance = UiUtils.INSTANCE;
                final Context context = BaseApplication.instance;
                UiUtils.showMessage(instance, activity, context.getString(NPFog.d(2138596000)));
                final SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                TaskUtils.schedule2(new ServiceDiscoveryTask(0, action, activity));
                return UnitObject.instance;
            }
        }
    }
}
