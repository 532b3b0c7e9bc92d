package unnamed;

import android.app.Activity;

/**
 * What a settings page is shown for: its activity, the state that decides which entries show
 * (hidden, locked, restricted, simplified or expert view, premium) and the action that redraws
 * the page when a value changes.
 */
public final class ActivityContext {
    public final Activity activity;
    public boolean hidden;
    public boolean locked;
    public boolean restricted;
    public boolean active;
    public boolean simplified;
    public boolean expert;
    public boolean premiumEnabled;
    public boolean isFinished;
    public Action<UnitObject> onComplete;

    public ActivityContext(Activity activity) {
        this.activity = activity;
    }
}
