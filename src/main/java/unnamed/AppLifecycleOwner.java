package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of the whole app: started while any activity is started, resumed while any is
 * resumed. ActivityCallbacks and ActivityStartCallbacks count the activities; a pause and stop
 * are reported 700 ms after the last activity pauses, so that moving between activities reports
 * neither.
 */
public final class AppLifecycleOwner implements LifecycleOwner {
    public int startedCount;
    public int resumedCount;
    /** True while no resume has been reported since the last pause. */
    public boolean dispatchEnabled = true;
    /** True while no start has been reported since the last stop. */
    public boolean stopped = true;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    /** Reports the pause, then the stop, if the activities stayed paused and stopped. */
    public final Runnable delayedPause = new Runnable() {
        @Override
        public void run() {
            if (resumedCount == 0) {
                dispatchEnabled = true;
                registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }
            if (startedCount == 0 && dispatchEnabled) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                stopped = true;
            }
        }
    };

    /** What the report fragment tells before API 29. */
    public final LifecycleReportFragment.Dispatcher dispatcher = new LifecycleReportFragment.Dispatcher() {
        @Override
        public void onCreate() {
        }

        @Override
        public void onStart() {
            activityStarted();
        }

        @Override
        public void onResume() {
            activityResumed();
        }
    };

    /** Registers callbacks on one activity (its pre and post events exist from API 29). */
    public static final class CallbacksRegistrar {
        public static void register(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
            activity.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    public void activityStarted() {
        startedCount++;
        if (startedCount == 1 && stopped) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            stopped = false;
        }
    }

    public void activityResumed() {
        resumedCount++;
        if (resumedCount == 1) {
            if (dispatchEnabled) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                dispatchEnabled = false;
            } else {
                handler.removeCallbacks(delayedPause);
            }
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
