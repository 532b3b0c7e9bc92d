package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * c builds a settings entry (AppLifecycle) from its title alone, as DefaultSettingsSet.SettingsFactory
 * builds one from its title; ActionMenus puts one at the end of its general group and one at the end
 * of its request section. Nothing in the tree tells what else such an entry carries, so every other
 * slot keeps its default: a plain row that shows its title.
 */
public final class Scheduler {
    private Scheduler() {
    }

    /**
     * Redraws a settings page after one of its values changed (DispatchFunction4 after the title
     * prefixes are edited): runs the page's onComplete, the action that redraws it.
     */
    public static void update(ActivityContext page) {
        Action<UnitObject> redraw = page.onComplete;
        if (redraw != null) {
            redraw.invoke();
        }
    }

    /**
     * Follows a load (ActivityNavigator.load's context) in the background until each of its items
     * is done, then runs callback on the main thread (a load with no items is done at once). The
     * activity and defaults are the callers' left-out arguments.
     */
    public static void schedule(ActivityNavigator.LoadContext context, android.app.Activity activity, Invokable callback, int defaults) {
        TaskUtils.execute(() -> {
            try {
                while (!isDone(context)) {
                    Thread.sleep(200L);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return UnitObject.instance;
            }
            if (callback != null) {
                TaskUtils.mainHandler.getValue().post(() -> callback.invoke());
            }
            return UnitObject.instance;
        });
    }

    private static boolean isDone(ActivityNavigator.LoadContext context) {
        synchronized (context.items) {
            for (LoadItem item : context.items) {
                if (item.status != LoadItem.ItemStatus.DONE) {
                    return false;
                }
            }
        }
        return true;
    }

    public static AppLifecycle titleEntry(Function1 title) {
        return new AppLifecycle(title, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, 0);
    }
}
