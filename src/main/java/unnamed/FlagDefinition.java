/*
 * Defines typed flags, each holding a production value and a debug value, and picks between them
 * at read time from a global debug setting. Every instance registers itself in FlagRegistry's
 * shared collection when it is constructed, including instances made by the factories below, so
 * the registry must exist before any flag is created. Subclasses supply reading from JSON, bundles
 * and preferences, and writing to preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class FlagDefinition {
    public final int flagType;
    public final String flagName;

    public final Object prodValue;
    public final Object debugValue;

    public FlagDefinition(int flagType, Object prodValue, Object debugValue, String flagName) {
        this.flagType = flagType;
        this.flagName = flagName;
        this.prodValue = prodValue;
        this.debugValue = debugValue;
        FlagRegistry.instance.flags.all.add(this);
    }

    public abstract Object readFromJson(JSONObject jSONObject);

    public abstract Object readFromBundle(Bundle bundle);

    public abstract Object readFromPrefs(SharedPreferences sharedPreferences);

    public abstract void writeToPrefs(SharedPreferences.Editor editor, Object obj);

    public final Object getValue() {
        // The debug setting is read on every call, so changing it changes what every flag returns
        // without rebuilding any flag.
        if (FlagRegistry.instance.settings.debugMode) {
            return this.debugValue;
        }
        return this.prodValue;
    }

    public static IntFlag createIntFlag(int prodValue, int debugValue, String name) {
        // Both factories pass flag type 1.
        return new IntFlag(1, prodValue, debugValue, name);
    }

    public static LongFlag createLongFlag(long prodValue, long debugValue, String name) {
        return new LongFlag(1, prodValue, debugValue, name);
    }

    public static void registerDefaults() {
        // Both values are null, so getValue returns null in either mode; the flag joins
        // experimentIds here and the shared collection through the constructor.
        StringFlagParameter experimentFlag = new StringFlagParameter(1, null, null, "gads:sdk_core_constants:experiment_id");
        FlagRegistry.instance.flags.experimentIds.add(experimentFlag);
    }
}
