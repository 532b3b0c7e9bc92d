/*
 * Queries Analytics.repository with the navigation's key, then posts a NavigationListTask carrying
 * the index, the navigation and the result to the main handler. The delay is -1, so it is always
 * posted without delay.
 */
package unnamed;

import android.os.Handler;

import java.util.List;

public final class DeferredPostTask implements KtFunction0 {
    public final Navigation navigation;
    public final int index;

    public DeferredPostTask(Navigation navigation, int index) {
        this.navigation = navigation;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Navigation navigation = this.navigation;
        List list;
        try {
            list = Analytics.repository.query(navigation.queryKey());
        } catch (Exception e) {
            SynchronizedLazy handlerLazy = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
            // On failure the error is logged and an empty list is used, so NavigationListTask
            // still runs.
            list = EmptyList.INSTANCE;
        }
        SynchronizedLazy handlerLazy = TaskUtils.mainHandler;
        long delay = Integer.valueOf(-1).longValue();
        NavigationListTask task = new NavigationListTask(index, navigation, list);
        if (delay <= 0L) {
            ((Handler) TaskUtils.mainHandler.getValue()).post(task);
        } else {
            ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(task, delay);
        }
        return KotlinUnit.a;
    }
}
