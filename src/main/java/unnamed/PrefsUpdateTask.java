package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Writes a query's result bundle into the prefs, one entry per key (strings, booleans, ints and
 * longs), and records in the id holder what was written for which package.
 */
public final class PrefsUpdateTask implements Runnable {
    public final SharedPreferences prefs;
    public final IdHolder ids;
    public final Bundle values;
    public final String packageName;

    public PrefsUpdateTask(SharedPreferences prefs, IdHolder ids, Bundle values, String packageName) {
        this.prefs = prefs;
        this.ids = ids;
        this.values = values;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        if (values == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
        }
        editor.apply();
        ids.values = values;
        ids.packageName = packageName;
    }
}
