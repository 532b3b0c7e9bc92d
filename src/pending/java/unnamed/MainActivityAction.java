/*
 * Kotlin function object for MainController with two behaviors chosen by index. Index 0 refreshes
 * the controller and ignores the activity it receives. Any other index schedules a ResumeRunnable
 * for the given list on the main thread's handler.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.MainController;

public final class MainActivityAction implements Function1 {
    public final int index;
    public final MainController activity;

    public MainActivityAction(MainController mainController, int n) {
        this.index = n;
        this.activity = mainController;
    }

    @Override
    public final Object invoke(Object obj) {
        int n = this.index;
        MainController mainController = this.activity;
        switch (n) {
            case 0: {
                Activity activity = (Activity) obj;
                mainController.refresh();
                return UnitObject.instance;
            }
            default: {
                List list = (List) obj;
                SynchronizedLazyImpl handlerHolder = TaskUtils.mainHandler;
                long delay = Integer.valueOf(100);
                FragmentActivity host = mainController.getHostActivity();
                // The host activity is held weakly, so a pending task does not keep it alive if it
                // is destroyed before the task runs.
                WeakReference weakReference = new WeakReference(host);
                ResumeRunnable task = new ResumeRunnable(weakReference, mainController, list);
                // delay is 100 ms here, so the task goes through postDelayed.
                if (delay <= 0L) {
                    ((Handler) TaskUtils.mainHandler.getValue()).post(task);
                    return UnitObject.instance;
                }
                ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(task, delay);
                return UnitObject.instance;
            }
        }
    }
}
