/*
 * A float-valued flag that reads its value from JSON, a Bundle or SharedPreferences and writes it
 * to preferences, falling back to getValue() when the source lacks the key.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends FlagDefinition {
    public FloatFlag(int t, Object defaultOnTest, Object defaultOffTest, String key) {
        super(t, defaultOnTest, defaultOffTest, key);
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromJson(JSONObject json) {
        // The default is widened to double for optDouble and the result narrowed back to float, so
        // a JSON 0.1 comes back as 0.1f.
        double dDoubleValue = ((Float) getValue()).floatValue();
        return Float.valueOf((float) json.optDouble(super.flagName, dDoubleValue));
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromBundle(Bundle bundle) {
        String keyName = super.flagName;
        String prefix = "com.google.android.gms.ads.flag.";
        // Bundle keys carry the ads flag prefix, e.g. flag name x is looked up as
        // com.google.android.gms.ads.flag.x, while preference reads and writes use the bare name.
        if (bundle.containsKey(prefix.concat(keyName))) {
            return Float.valueOf(bundle.getFloat(prefix.concat(keyName)));
        }
        return (Float) getValue();
    }

    @Override // unnamed.FlagDefinition
    public final Object readFromPrefs(SharedPreferences prefs) {
        float fFloatValue = (Float) getValue();
        return Float.valueOf(prefs.getFloat(super.flagName, fFloatValue));
    }

    @Override // unnamed.FlagDefinition
    public final void writeToPrefs(SharedPreferences.Editor editor, Object obj) {
        Float f = (Float) obj;
        editor.putFloat(super.flagName, f);
    }
}
