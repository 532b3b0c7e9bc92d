package unnamed;

import android.app.Activity;

/** Settings entries as their value builders see them. */
public final class SettingsEntries {
    private SettingsEntries() {
    }

    /** What an entry's value builder is handed: the activity the settings show on. */
    public static final class Scope {
        public final Activity activity;

        public Scope(Activity activity) {
            this.activity = activity;
        }
    }
}
