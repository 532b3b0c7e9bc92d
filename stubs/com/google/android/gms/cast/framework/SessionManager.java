package com.google.android.gms.cast.framework;

/**
 * Stand-in for the Cast SDK's SessionManager (play-services-cast-framework, not served): holds the
 * current cast session, if any.
 */
public class SessionManager {
    private final CastContext context;
    private CastSession currentSession;

    SessionManager(CastContext context) {
        this.context = context;
    }

    public synchronized CastSession getCurrentCastSession() {
        return currentSession;
    }

    /** Makes session the current one; null ends the current session. */
    public void setCurrentCastSession(CastSession session) {
        synchronized (this) {
            if (currentSession != null && currentSession != session) {
                currentSession.end();
            }
            currentSession = session;
        }
        context.onSessionChanged();
    }

    /** Ends the current session; stopCasting also stops what the receiver plays. */
    public void endCurrentSession(boolean stopCasting) {
        setCurrentCastSession(null);
    }
}
