package unnamed;

import android.app.Activity;

/**
 * Listeners that wait for the player screen (WaitForPlayerTask): once it is there, each entry is
 * handed its activity (MultiActionFunction kind 5).
 */
public final class ScopeListeners {
    private ScopeListeners() {
    }

    public interface Entry {
        void onActivity(Activity activity);
    }
}
