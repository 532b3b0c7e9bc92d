package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The preference files that ChannelRepository keeps its per-channel and per-category settings
 * in; each entry maps a channel id or category key to its settings as JSON.
 */
public final class PrefSources {
    public static final Source channelPrefs = new Source("channel_prefs");
    public static final Source sourcePrefs = new Source("source_prefs");

    private PrefSources() {
    }

    public static final class Source {
        public final String name;

        public Source(String name) {
            this.name = name;
        }

        private SharedPreferences prefs() {
            Context context = BaseApplication.instance;
            return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        /** The stored entries, or null when the store cannot be read. */
        public StoredPrefs get() {
            SharedPreferences prefs = prefs();
            if (prefs == null) {
                return null;
            }
            Map<String, String> entries = new LinkedHashMap<>();
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                if (entry.getValue() != null) {
                    entries.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            return new StoredPrefs(entries);
        }

        /** Replaces the stored entries with the entry's values. */
        public void save(PrefEntry entry) {
            SharedPreferences prefs = prefs();
            if (prefs == null || entry.values == null) {
                return;
            }
            SharedPreferences.Editor editor = prefs.edit().clear();
            for (Object element : entry.values.entrySet()) {
                Map.Entry value = (Map.Entry) element;
                editor.putString(String.valueOf(value.getKey()), String.valueOf(value.getValue()));
            }
            editor.apply();
        }
    }
}
