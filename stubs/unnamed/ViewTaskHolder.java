package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's session-start signal source (not rebuilt): DispatchCallable kind 0
 * starts an ads session from its context (source) with its entry's key.
 */
public final class ViewTaskHolder {
    public final Info info;
    public final Context source;

    public ViewTaskHolder(Info info, Context source) {
        this.info = info;
        this.source = source;
    }

    /** The entry whose key names the session. */
    public static final class Info {
        public final String key;

        public Info(String key) {
            this.key = key;
        }
    }
}
