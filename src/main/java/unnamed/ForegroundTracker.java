/*
 * Tracks whether the app is in the foreground, using only activity pause and resume callbacks.
 * Each pause sets paused and posts a delayed check on the main-thread handler, replacing any check
 * that is still pending. A resume clears paused and cancels that check. If foreground had become
 * false, the resume sets it back to true and tells each listener. All this state is read and
 * written under lock.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Tells its listeners when the app goes to the background and comes back. A pause counts as going
 * to the background only if no activity resumes within BACKGROUND_DELAY_MS.
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static final long BACKGROUND_DELAY_MS = 1000L;

    public final Object lock = new Object();
    public final ArrayList<ForegroundListener> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts true, so a first resume with nothing set false tells no listener.
     */
    public boolean foreground = true;
    public boolean paused = false;
    public Runnable backgroundCheck;

    public final void addListener(ForegroundListener listener) {
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        synchronized (this.lock) {
            this.paused = true;
            // Only the latest pause keeps a timer: for pauses at 0 ms and 300 ms, one check runs
            // at 1300 ms unless a resume cancels it.
            Runnable pending = this.backgroundCheck;
            if (pending != null) {
                this.handler.removeCallbacks(pending);
            }
            this.backgroundCheck = new DispatchRunnable9(4, this);
            this.handler.postDelayed(this.backgroundCheck, BACKGROUND_DELAY_MS);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Listeners are told outside the lock from a copy, so a listener that calls addListener
        // neither deadlocks nor changes the list being walked.
        ArrayList<ForegroundListener> toTell = null;
        synchronized (this.lock) {
            this.paused = false;
            Runnable pending = this.backgroundCheck;
            if (pending != null) {
                this.handler.removeCallbacks(pending);
                this.backgroundCheck = null;
            }
            if (!this.foreground) {
                this.foreground = true;
                toTell = new ArrayList<>(this.listeners);
            }
        }
        if (toTell != null) {
            for (ForegroundListener listener : toTell) {
                // Each listener is caught on its own, so one that throws does not stop the rest
                // from hearing the change.
                try {
                    listener.onForegroundChanged(true);
                } catch (Exception e) {
                    ExoLog.logErrorWithThrowable("ForegroundTracker", "A foreground listener failed.", e);
                }
            }
        }
    }

    // Only pauses and resumes move the app between foreground and background.
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
