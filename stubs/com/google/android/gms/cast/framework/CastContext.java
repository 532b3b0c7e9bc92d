package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;

import java.util.ArrayList;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.MediaRoutes;
import unnamed.RouteSelector;

/**
 * Stand-in for the Cast SDK's CastContext (play-services-cast-framework, not served). There is no
 * Cast discovery here, so no device is found unless a route of the Cast category is put in the
 * media router (the app's own, MediaRoutes). As the SDK does, it takes its options from the
 * OptionsProvider that the manifest names, and a Cast route selected in the router starts a session
 * with the device that the route's extras name, once connected (a later turn of the main looper).
 */
public class CastContext {
    private static CastContext sharedInstance;

    private final Context context;
    private final CopyOnWriteArrayList<CastStateListener> listeners = new CopyOnWriteArrayList<>();
    private final SessionManager sessionManager = new SessionManager(this);
    private final CastOptions castOptions;

    private CastContext(Context context) {
        this.context = context;
        this.castOptions = loadOptions(context);
        MediaRoutes.getInstance(context).addCallback(RouteSelector.fromBundle(getMergedSelectorAsBundle()), new MediaRoutes.Callback() {
            @Override
            public void onRouteChanged(MediaRoutes router, MediaRoutes.Route route) {
                if (MediaRoutes.global.selectedRoute == route && sessionManager.getCurrentCastSession() == null) {
                    new Handler(Looper.getMainLooper()).post(() -> sessionManager.setCurrentCastSession(
                            new CastSession(CastDevice.getFromBundle(route.extras))));
                }
            }
        }, 0);
    }

    static final String OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    /** The options of the provider named by the manifest's meta-data; without one there is no context. */
    private static CastOptions loadOptions(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            String name = info.metaData != null ? info.metaData.getString(OPTIONS_PROVIDER_KEY) : null;
            if (name == null) {
                throw new IllegalStateException("no " + OPTIONS_PROVIDER_KEY + " meta-data in the manifest");
            }
            OptionsProvider provider = (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
            return provider.getCastOptions(context);
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }

    public CastOptions getCastOptions() {
        return castOptions;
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
