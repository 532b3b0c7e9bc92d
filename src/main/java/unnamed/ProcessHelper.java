package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The process's application context and the listener that its file-backed stores (KvFileState)
 * report their read and write failures to.
 */
public final class ProcessHelper {
    public static final Context appContext = studio.daldefen.ottnavigator.BaseApplication.instance;
    /** The one holder, as the settings export reaches it. */
    public static final ProcessHelper INSTANCE = new ProcessHelper();

    /** Writes the settings that store puts under per-profile keys, all at once. */
    public static final Flusher flusher = new Flusher();

    /**
     * The id of the profile whose settings are in use; null for the builtin profile, which keeps
     * the settings' own keys (ProfileManager sets it on each profile switch).
     */
    public volatile String activeId;

    private ProcessHelper() {
    }

    /** Writes the settings store put under profile keys that are still pending (flusher). */
    public static void runPending() {
        flusher.flush();
    }

    public void setActiveId(String id) {
        this.activeId = id;
    }

    /**
     * The key under which a profile keeps a setting: the setting's own key for the builtin profile
     * (id null), else the key and the profile's id joined by "_" (the plainest form; the tree
     * names none).
     */
    public String resolveKey(Labels setting, String id) {
        return id == null ? setting.key : setting.key + "_" + id;
    }

    /**
     * Puts a setting's value under key (value null: the setting's own stored value, as copying the
     * settings to a profile does), to be written by flusher.flush(); a setting with no stored value
     * leaves key without one.
     */
    public void store(Labels setting, String key, String value) {
        flusher.put(key, value != null ? value : setting.storedText());
    }

    /** The pending writes of store, in the settings' preferences, written by flush. */
    public static final class Flusher {
        private SharedPreferences.Editor editor;

        synchronized void put(String key, String value) {
            if (editor == null) {
                editor = PreferenceManager.getDefaultSharedPreferences(studio.daldefen.ottnavigator.BaseApplication.instance).edit();
            }
            if (value == null) {
                editor.remove(key);
            } else {
                editor.putString(key, value);
            }
        }

        public synchronized void flush() {
            if (editor != null) {
                editor.apply();
                editor = null;
            }
        }
    }

    /**
     * The stored event that a backup writes for a state: "<none>" is the state's own latest event;
     * LogHub keeps no events per item, so any other id has none.
     */
    public LogEvent findEvent(LogHub hub, String id) {
        return "<none>".equals(id) ? hub.latest() : null;
    }

    /**
     * The stored value that a backup writes for a setting (JsonFieldHandler kind 1): "<none>" is the
     * setting's own stored value (none while it is at its default); a setting keeps no values per
     * item, so any other id has none.
     */
    public String lookup(Labels setting, String id) {
        return "<none>".equals(id) ? setting.storedText() : null;
    }

    /** Logs a store's failure like any other caught error, with the file as its parameter. */
    public static final class Listener implements KvFileState.Listener {
        @Override
        public void onError(String file, Exception error) {
            TaskUtils.logError(error, file);
        }
    }
}
