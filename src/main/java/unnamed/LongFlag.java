/*
 * Reads and writes one long flag under flagName: readFromJson, readFromBundle and readFromPrefs
 * each fall back to getValue() when the key is absent, and writeToPrefs stores a value back.
 * Values travel boxed as Long.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/** A long ad flag: its value from the server's JSON, a bundle or the stored preferences. */
public final class LongFlag extends FlagDefinition {
    public LongFlag(int t, Object defaultOnTest, Object defaultOffTest, String key) {
        super(t, defaultOnTest, defaultOffTest, key);
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromJson(JSONObject json) {
        return Long.valueOf(json.optLong(super.flagName, ((Long) getValue()).longValue()));
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromBundle(Bundle bundle) {
        // Bundle keys carry a prefix, so a flag named "x" is read from
        // "com.google.android.gms.ads.flag.x".
        String key = "com.google.android.gms.ads.flag.".concat(super.flagName);
        if (bundle.containsKey(key)) {
            return Long.valueOf(bundle.getLong(key));
        }
        return (Long) getValue();
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromPrefs(SharedPreferences prefs) {
        return Long.valueOf(prefs.getLong(super.flagName, ((Long) getValue()).longValue()));
    }

    @Override // unnamed.FlagDefinition
    public final void writeToPrefs(SharedPreferences.Editor editor, Object obj) {
        // obj must be a Long; any other type throws ClassCastException here.
        editor.putLong(super.flagName, ((Long) obj).longValue());
    }
}
