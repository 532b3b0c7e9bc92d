package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The app's analytics hub: it hands each event, message and exception to every attached
 * AnalyticsTracker while tracking is enabled (the tracked setting switches it).
 */
public final class AnalyticsTrackers {
    public static final CopyOnWriteArrayList<AnalyticsTracker> trackers = new CopyOnWriteArrayList<>(new AnalyticsTracker[]{new LocalAnalyticsTracker()});
    public static volatile boolean enabled = true;

    private AnalyticsTrackers() {
    }

    /** Attaches every tracker to the application. */
    public static void start() {
        BaseApplication app = BaseApplication.instance;
        for (AnalyticsTracker tracker : trackers) {
            tracker.attachTo(app);
            tracker.setEnabled(enabled);
        }
    }

    /** Switches tracking on or off for every tracker. */
    public static void track(boolean on) {
        enabled = on;
        for (AnalyticsTracker tracker : trackers) {
            tracker.setEnabled(on);
        }
    }

    public static void log(String message) {
        if (enabled) {
            for (AnalyticsTracker tracker : trackers) {
                tracker.logInfo(message);
            }
        }
    }

    /**
     * Sends an event; a single Map argument is taken as its parameters, else the arguments become
     * the parameters arg1, arg2, ... in order.
     */
    @SuppressWarnings("unchecked")
    public static void logEvent(String name, Object... args) {
        if (!enabled) {
            return;
        }
        Map<String, String> params;
        if (args.length == 1 && args[0] instanceof Map) {
            params = new LinkedHashMap<>();
            for (Map.Entry<Object, Object> e : ((Map<Object, Object>) args[0]).entrySet()) {
                params.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        } else if (args.length == 0) {
            params = Collections.emptyMap();
        } else {
            params = new LinkedHashMap<>();
            for (int i = 0; i < args.length; i++) {
                params.put("arg" + (i + 1), String.valueOf(args[i]));
            }
        }
        for (AnalyticsTracker tracker : trackers) {
            tracker.logEvent(name, params);
        }
    }

    public static void track(String name, Object... args) {
        logEvent(name, args);
    }

    public static void logEventCategory(String category, String action) {
        logEvent(category, action);
    }

    /** A guide item was found for the channel being opened. */
    public static void trackFound() {
        logEvent("guide_item", "found");
    }

    /** No guide item was found for the channel being opened. */
    public static void trackMissing() {
        logEvent("guide_item", "missing");
    }

    public static void beginSession() {
        logEvent("session_start");
    }

    public static void endSession() {
        logEvent("session_end");
    }

    public static void setProviderEnabled(String provider, boolean on) {
        logEvent("provider", provider, on);
    }

    public static void onChanged(String key) {
        logEvent("setting_changed", key);
    }

    public static void setLocale(String locale) {
        logEvent("locale", locale);
    }

    public static void recordException(Throwable error) {
        if (enabled) {
            for (AnalyticsTracker tracker : trackers) {
                tracker.logException(error, Collections.<String, String>emptyMap());
            }
        }
    }

    public static void reportException(Throwable error) {
        recordException(error);
    }

    /** An exception goes to the trackers as one; anything else as an info message. */
    public static void report(Object what) {
        if (what instanceof Throwable) {
            recordException((Throwable) what);
        } else {
            log(String.valueOf(what));
        }
    }
}
