/*
 * Reads one int flag from JSON, a bundle or preferences, and writes it to preferences under its
 * plain name. Each read falls back to getValue() when its source lacks the key.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** A int ad flag: its value from the server's JSON, a bundle or the stored preferences. */
public final class IntFlag extends FlagDefinition {
    public IntFlag(int t, Object defaultOnTest, Object defaultOffTest, String key) {
        super(t, defaultOnTest, defaultOffTest, key);
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromJson(JSONObject json) {
        // optInt returns the current value when the key is missing or its value cannot be read as
        // a number.
        return Integer.valueOf(json.optInt(super.flagName, ((Integer) getValue()).intValue()));
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromBundle(Bundle bundle) {
        // Bundle keys carry a prefix that the JSON and preference keys lack, so one flag name maps
        // to two different keys.
        String key = "com.google.android.gms.ads.flag.".concat(super.flagName);
        if (bundle.containsKey(key)) {
            return Integer.valueOf(bundle.getInt(key));
        }
        return (Integer) getValue();
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromPrefs(SharedPreferences prefs) {
        return Integer.valueOf(prefs.getInt(super.flagName, ((Integer) getValue()).intValue()));
    }

    @Override // unnamed.FlagDefinition
    public final void writeToPrefs(SharedPreferences.Editor editor, Object obj) {
        // obj must be an Integer; any other type throws ClassCastException.
        editor.putInt(super.flagName, ((Integer) obj).intValue());
    }
}
