package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The settings store that MigrationRunner.runUpgrade fills, on the first run, with every value of
 * the preferences file (importAll). The code names no file, so it is a preferences file named
 * after the class ("settings_store"), each value kept under its own key and type.
 */
public final class SettingsStore {
    public static final SettingsStore instance = new SettingsStore();

    public final SharedPreferences getPreferences() {
        return BaseApplication.instance.getSharedPreferences("settings_store", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public final void importAll(Map<String, ?> values) {
        SharedPreferences.Editor editor = getPreferences().edit();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            } else if (value != null) {
                editor.putString(key, value.toString());
            }
        }
        editor.apply();
    }
}
