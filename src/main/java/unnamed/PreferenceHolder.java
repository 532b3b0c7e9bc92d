package unnamed;

import android.content.SharedPreferences;

/** The shared preferences a store of the ad signals reads. */
public final class PreferenceHolder {
    public final SharedPreferences sharedPreferences;

    public PreferenceHolder(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
