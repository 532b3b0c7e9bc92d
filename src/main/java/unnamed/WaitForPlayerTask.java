package unnamed;

import android.app.Activity;

/**
 * A wait for the player screen: it holds the activity that the waiting listeners are handed once
 * it is there (MultiActionFunction 5 gives it to each one).
 */
public final class WaitForPlayerTask {
    public final Activity activity;

    public WaitForPlayerTask(Activity activity) {
        this.activity = activity;
    }
}
