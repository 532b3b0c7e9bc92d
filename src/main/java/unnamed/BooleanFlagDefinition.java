/*
 * Maps one boolean flag, keyed by its flag name, onto JSON, bundle and preference storage, with
 * getValue() as the fallback.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** An on/off flag: read from the config JSON, the flag bundle or the preferences, else its default. */
public final class BooleanFlagDefinition extends FlagDefinition {
    public BooleanFlagDefinition(int t, Object defaultOnTest, Object defaultOffTest, String key) {
        super(t, defaultOnTest, defaultOffTest, key);
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromJson(JSONObject json) {
        // optBoolean returns the fallback when the key is absent or its value cannot be read as a
        // boolean.
        return Boolean.valueOf(json.optBoolean(super.flagName, (Boolean) getValue()));
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromBundle(Bundle bundle) {
        String prefix = "com.google.android.gms.ads.flag.";
        // Only prefixed keys count, so flag x is read from com.google.android.gms.ads.flag.x;
        // without this check a missing key would read as false rather than the default.
        if (bundle.containsKey(prefix.concat(super.flagName))) {
            return Boolean.valueOf(bundle.getBoolean(prefix.concat(super.flagName)));
        }
        return (Boolean) getValue();
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromPrefs(SharedPreferences prefs) {
        return Boolean.valueOf(prefs.getBoolean(super.flagName, (Boolean) getValue()));
    }

    @Override // unnamed.FlagDefinition
    public final void writeToPrefs(SharedPreferences.Editor editor, Object obj) {
        editor.putBoolean(super.flagName, (Boolean) obj);
    }
}
