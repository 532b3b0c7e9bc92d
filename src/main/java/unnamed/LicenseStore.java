package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The licence as this device knows it: the account and token kept in the app's preferences,
 * and whether the licence server has confirmed them in this run. Only a confirmation from the
 * server makes check true; nothing stored on the device does.
 */
public final class LicenseStore {
    /** One stored text value. */
    public static final class Field {
        public final String key;

        Field(String key) {
            this.key = key;
        }

        public String get() {
            SharedPreferences prefs = store.preferences();
            return prefs == null ? null : prefs.getString(this.key, null);
        }

        public void set(String value) {
            SharedPreferences prefs = store.preferences();
            if (prefs != null) {
                prefs.edit().putString(this.key, value).apply();
            }
        }
    }

    /** The stored licence values. */
    public static final class Settings {
        public final Field account = new Field("account");
        public final Field token = new Field("token");
    }

    public static final LicenseStore store = new LicenseStore();
    public static final Settings settings = new Settings();
    /** Whether a monitor rechecks the licence each time the app comes to the foreground. */
    public static boolean monitorEnabled = true;
    public static LicenseMonitor monitor;

    SharedPreferences preferences;
    /** Set by a confirmation from the licence server, cleared by a refusal. */
    volatile boolean confirmed;

    private LicenseStore() {
    }

    /** The stored values, opened from the application on first use. */
    SharedPreferences preferences() {
        if (this.preferences == null && BaseApplication.context != null) {
            load(BaseApplication.context);
        }
        return this.preferences;
    }

    /** Opens the stored licence values of the app. */
    public void load(Context context) {
        this.preferences = context.getSharedPreferences("licence", Context.MODE_PRIVATE);
    }

    /** Whether the licence server confirmed the stored licence; with refresh, the stored values must still be there. */
    public static boolean check(boolean refresh) {
        if (!store.confirmed) {
            return false;
        }
        return !refresh || (settings.account.get() != null && settings.token.get() != null);
    }
}
