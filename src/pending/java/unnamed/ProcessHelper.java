package unnamed;

import android.content.Context;

/**
 * The process's application context and the listener that its file-backed stores (KvFileState)
 * report their read and write failures to.
 */
public final class ProcessHelper {
    public static final Context appContext = studio.daldefen.ottnavigator.BaseApplication.instance;
    /** The one holder, as the settings export reaches it. */
    public static final ProcessHelper INSTANCE = new ProcessHelper();

    private ProcessHelper() {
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
        return "<none>".equals(id) ? setting.b() : null;
    }

    /** Logs a store's failure like any other caught error, with the file as its parameter. */
    public static final class Listener implements KvFileState.Listener {
        @Override
        public void onError(String file, Exception error) {
            TaskUtils.logError(error, file);
        }
    }
}
