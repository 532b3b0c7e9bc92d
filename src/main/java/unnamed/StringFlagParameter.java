/*
 * String-valued flag definition, created with type code 1, that reads its value from JSON, a
 * Bundle or SharedPreferences and writes it back to preferences. On every read path, the value
 * from getValue() is returned when the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlagParameter extends FlagDefinition {
    public StringFlagParameter(String str, String str2, String str3) {
        // The name argument comes first here but is passed last to the superclass, after the two
        // value arguments.
        super(1, str2, str3, str);
    }

    @Override
    public final Object readFromJson(JSONObject jSONObject) {
        return jSONObject.optString(this.flagName, (String) getValue());
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        String str = this.flagName;
        // Bundle keys carry a fixed prefix before the flag name; a key that is present wins even
        // if it maps to null.
        return bundle.containsKey("com.google.android.gms.ads.flag.".concat(str)) ? bundle.getString("com.google.android.gms.ads.flag.".concat(str)) : (String) getValue();
    }

    @Override
    public final Object readFromPrefs(SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(this.flagName, (String) getValue());
    }

    @Override
    public final void writeToPrefs(SharedPreferences.Editor editor, Object obj) {
        // The value must be a String; any other type fails the cast.
        editor.putString(this.flagName, (String) obj);
    }

    /**
     * Lets callers choose the type code and values directly.
     */
    public StringFlagParameter(int i, Object obj, Object obj2, String str) {
        super(i, obj, obj2, str);
    }
}
