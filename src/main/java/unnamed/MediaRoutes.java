/*
 * Keeps one routing state per process in a static GlobalRouter, made by the first getInstance
 * call, while each getInstance call returns a new MediaRoutes handle that carries only its
 * caller's context. Callbacks live in the shared state as CallbackRecords, each tied to the handle
 * that registered it. A route change reaches only the records whose selector matches that route's
 * control filters. Each method that reads or changes the shared state calls checkThread first, so
 * all use must stay on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The media router: one list of routes for the whole process, the device's own route as its
 * default, and the callbacks that hear of routes added, removed or changed.
 */
public final class MediaRoutes {
    /**
     * Route.isLocal compares playbackType with this value, and the default route is built with it.
     */
    public static final int PLAYBACK_TYPE_LOCAL = 0;

    /**
     * Null until the first getInstance call. After that every handle shares it, so a context
     * passed in a later call does not replace it.
     */
    public static GlobalRouter global;

    public final Context context;

    private MediaRoutes(Context context) {
        this.context = context;
    }

    public static MediaRoutes getInstance(Context context) {
        // The context is checked before the thread, so a null context fails with
        // IllegalArgumentException even off the main thread.
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        checkThread();
        if (global == null) {
            // The application context is kept where there is one, so the shared state does not
            // hold on to an activity; the passed context is used only when getApplicationContext
            // returns null.
            global = new GlobalRouter(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return new MediaRoutes(context);
    }

    /** The router is only used on the main thread. */
    public static void checkThread() {
        // On a thread without a looper, myLooper returns null, so such a thread also fails this
        // check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("The media router service must only be accessed on the application's main thread.");
        }
    }

    public void addCallback(RouteSelector selector, Callback callback, int flags) {
        if (selector == null || callback == null) {
            throw new IllegalArgumentException("selector and callback must not be null");
        }
        checkThread();
        // Callbacks are matched by identity. Registering the same callback again keeps its record
        // and router, takes the new selector and adds the new flags, so flags 1 and then 2 leave
        // 3.
        for (CallbackRecord record : global.callbacks) {
            if (record.callback == callback) {
                record.selector = selector;
                record.flags |= flags;
                return;
            }
        }
        global.callbacks.add(new CallbackRecord(this, selector, callback, flags));
    }

    public void removeCallback(Callback callback) {
        checkThread();
        // The list is copy-on-write, so removing while iterating works on a snapshot and raises no
        // concurrent-modification error; a callback that was never registered, or null, removes
        // nothing.
        for (CallbackRecord record : global.callbacks) {
            if (record.callback == callback) {
                global.callbacks.remove(record);
            }
        }
    }

    public abstract static class Callback {
        public void onRouteAdded(MediaRoutes router, Route route) {
        }

        public void onRouteRemoved(MediaRoutes router, Route route) {
        }

        public void onRouteChanged(MediaRoutes router, Route route) {
        }
    }

    static final class CallbackRecord {
        final MediaRoutes router;
        final Callback callback;
        RouteSelector selector;
        int flags;

        CallbackRecord(MediaRoutes router, RouteSelector selector, Callback callback, int flags) {
            this.router = router;
            this.selector = selector;
            this.callback = callback;
            this.flags = flags;
        }
    }

    /** One place that plays media: this device, or a screen that a route provider found. */
    public static final class Route {
        public final String id;
        public String name;
        public boolean enabled = true;
        public int playbackType;
        public Bundle extras;
        public final List<IntentFilter> controlFilters = new ArrayList<>();

        public Route(String id, String name, int playbackType) {
            this.id = id;
            this.name = name;
            this.playbackType = playbackType;
        }

        public boolean matches(RouteSelector selector) {
            checkThread();
            return selector.matchesControlFilters(controlFilters);
        }

        public boolean isLocal() {
            return playbackType == PLAYBACK_TYPE_LOCAL;
        }

        /** Makes this the route that plays; the callbacks hear of both routes that changed. */
        public void select() {
            checkThread();
            // A disabled route is ignored, and no callback hears of it.
            if (!enabled) {
                return;
            }
            Route previous = global.selectedRoute;
            global.selectedRoute = this;
            // The route being left is reported before the new one; selecting the route that is
            // already selected reports it only once.
            if (previous != null && previous != this) {
                global.dispatchChanged(previous);
            }
            global.dispatchChanged(this);
        }

        @Override
        public String toString() {
            return "Route{id=" + id + ", name=" + name + "}";
        }
    }

    /** The state that every router of the process shares. */
    public static final class GlobalRouter {
        public final Context context;
        public final ArrayList<Route> routes = new ArrayList<>();
        public final CopyOnWriteArrayList<CallbackRecord> callbacks = new CopyOnWriteArrayList<>();
        public Route defaultRoute;
        public Route selectedRoute;

        GlobalRouter(Context context) {
            this.context = context;
            // The device's own route, named after Build.MODEL, is both listed and selected from
            // the start.
            defaultRoute = new Route("DEFAULT_ROUTE", android.os.Build.MODEL, PLAYBACK_TYPE_LOCAL);
            routes.add(defaultRoute);
            selectedRoute = defaultRoute;
        }

        void dispatchChanged(Route route) {
            // Records that a callback adds or removes during this loop do not change it, since the
            // loop walks a snapshot of the copy-on-write list.
            for (CallbackRecord record : callbacks) {
                if (route.matches(record.selector)) {
                    record.callback.onRouteChanged(record.router, route);
                }
            }
        }
    }
}
