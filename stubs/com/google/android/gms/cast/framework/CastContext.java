package com.google.android.gms.cast.framework;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Cast SDK's CastContext (play-services-cast-framework, not served). There is no
 * Cast discovery here, so no device is found and no session starts unless one is handed to the
 * session manager.
 */
public class CastContext {
    private static CastContext sharedInstance;

    private final Context context;
    private final CopyOnWriteArrayList<CastStateListener> listeners = new CopyOnWriteArrayList<>();
    private final SessionManager sessionManager = new SessionManager(this);

    private CastContext(Context context) {
        this.context = context;
    }

    /** The one context of the application; it must be asked for on the main thread. */
    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners the state after the session changed. */
    void onSessionChanged() {
        int state = getCastState();
        for (CastStateListener listener : listeners) {
            listener.onCastStateChanged(state);
        }
    }

    /** The routes that Cast offers, as a route selector's bundle: the Cast control category. */
    public Bundle getMergedSelectorAsBundle() {
        ArrayList<String> categories = new ArrayList<>();
        categories.add("com.google.android.gms.cast.CATEGORY_CAST");
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("controlCategories", categories);
        return bundle;
    }

    /** One of the CastState values. */
    public int getCastState() {
        CastSession session = sessionManager.getCurrentCastSession();
        if (session != null && session.isConnected()) {
            return CastState.CONNECTED;
        }
        return CastState.NO_DEVICES_AVAILABLE;
    }
}
