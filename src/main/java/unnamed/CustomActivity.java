package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * A custom screen over an activity with the callback it reports to (SettingsLambda2 kind 0 makes
 * one with a page-redraw callback). The tree gives no more of it: it holds the two.
 */
public final class CustomActivity {
    public final Activity activity;
    public final Function1 callback;

    public CustomActivity(Activity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
