/*
 * Resolves the app's default shared preferences through PreferenceManager for a given context;
 * every static method here returns that same file, and the private constructor blocks instances.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's default preference file, where the settings screens keep their values. */
public final class PreferencesProvider {

    private PreferencesProvider() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Delegates to getPreferences, as get does, so all three names stay interchangeable.
     */
    public static SharedPreferences getDefaultPreferences(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences get(Context context) {
        return getPreferences(context);
    }
}
