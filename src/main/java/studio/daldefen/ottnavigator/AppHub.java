package studio.daldefen.ottnavigator;

import unnamed.SessionState;

/**
 * App-wide holders that the guide reaches. monitor keeps the guide session that loads now:
 * TeleguideManager.getOrCreateState hands it each session it starts.
 */
public final class AppHub {
    public static final SessionMonitor monitor = new SessionMonitor();

    private AppHub() {
    }

    public static final class SessionMonitor {
        /** The session last handed to watch, or null before the first. */
        public volatile SessionState current;

        public void watch(SessionState session) {
            this.current = session;
        }
    }
}
