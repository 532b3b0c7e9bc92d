package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The publisher's and the user's paid-event options (paidv2_publisher_option, paidv2_user_option)
 * as the per-app-ID signal reads them: kept in the app's default preferences, where nothing sets
 * them, so each reads its default. One instance per process.
 */
public final class PaidPreferences {
    private static PaidPreferences instance;

    public final PreferenceHolder store;

    private PaidPreferences(Context context) {
        this.store = new PreferenceHolder(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public static synchronized PaidPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new PaidPreferences(context.getApplicationContext());
        }
        return instance;
    }
}
