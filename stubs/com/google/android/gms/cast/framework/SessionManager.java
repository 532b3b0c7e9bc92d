package com.google.android.gms.cast.framework;

/**
 * Stand-in for the Cast SDK's SessionManager (play-services-cast-framework, not served): holds the
 * current cast session, if any.
 */
public class SessionManager {
    private CastSession currentSession;

    public synchronized CastSession getCurrentCastSession() {
        return currentSession;
    }

    /** Makes session the current one; null ends the current session. */
    public synchronized void setCurrentCastSession(CastSession session) {
        if (currentSession != null && currentSession != session) {
            currentSession.end();
        }
        currentSession = session;
    }
}
