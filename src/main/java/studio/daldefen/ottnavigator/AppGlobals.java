package studio.daldefen.ottnavigator;

import android.animation.ValueAnimator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Channel;
import unnamed.Analytics;
import unnamed.ChannelRepository;

/**
 * App-wide state shared by many screens: the build's flavour flags, the configuration overrides
 * (such as "ui-lang"), cached values and the shared channel repository.
 */
public final class AppGlobals {
    /** The build flavour without the store features (the release build leaves it off). */
    public static boolean disabledFlag;
    /** Debug features of the build. */
    public static boolean mainFlag;
    /** The flavour with the extended profile sync format. */
    public static boolean flavorFlag;
    /** Reduced key handling on the player (set for devices with limited input). */
    public static boolean limitedMode;
    /** Settings that the device's profile keeps out of reach. */
    public static boolean restrictedMode;
    /** Set once a playlist offer was made, so that no second one follows. */
    public static boolean secondaryFlag;
    public static boolean helpDisabled;
    /** Display mode switching is off. */
    public static boolean disabled;
    public static boolean initialized;
    /** When the display mode was last checked (ms, with the clock offset). */
    public static long lastCheckTime;
    public static Integer glowLevel;
    public static Integer cachedCount;
    /** The scale that the settings stored for the text size, read by the views. */
    public static Integer storedValue;
    /** The channel that played before the picture-in-picture one. */
    public static WeakReference<Channel> weakCache;

    /** Configuration overrides by key; stringMap, properties, options, forcedSettings, overrides and valueMap are one map. */
    public static final HashMap<String, String> stringMap = new HashMap<>();
    public static final HashMap<String, String> properties = stringMap;
    public static final HashMap<String, String> options = stringMap;
    public static final HashMap<String, String> forcedSettings = stringMap;
    public static final HashMap<String, String> overrides = stringMap;
    public static final HashMap<String, String> valueMap = stringMap;

    /** The channel repository (the one Analytics holds). */
    public static final ChannelRepository channelRepository = Analytics.channelRepository;

    private AppGlobals() {
    }

    /** The app ids stored comma-joined under setting "131" (SettingsApplier reads them at start). */
    public static final unnamed.ObservableValue<java.util.List<String>> tokenList = new unnamed.ObservableValue<>();
    /** tokenList under the name the tag toggles (ToggleTagAction, FocusUpdateTask) use. */
    public static final unnamed.ObservableValue<java.util.List<String>> stringListListeners = tokenList;

    /** Told (with no value) each time a guide load ends (DeferredAction5); none is registered yet. */
    public static final Listeners doListeners = new Listeners();

    /** Listeners told when the app's activities change state (GuideDialog refreshes its rows then). */
    public static final ActivityEvents activityEvents = new ActivityEvents();

    public static final class ActivityEvents {
        public final CopyOnWriteArrayList<unnamed.StateListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(unnamed.StateListener listener) {
            listeners.add(listener);
        }

        public void removeListener(unnamed.StateListener listener) {
            listeners.remove(listener);
        }

        /** Tells every listener that an activity changed state. */
        public void dispatch() {
            for (unnamed.StateListener listener : listeners) {
                listener.onStateChanged();
            }
        }
    }

    /** The values kept for the profile in use; a profile switch (ProfileManager) clears them. */
    public static final Shared shared = new Shared();

    public static final class Shared {
        public final java.util.concurrent.ConcurrentHashMap<String, Object> cache = new java.util.concurrent.ConcurrentHashMap<>();
    }

    /** Listeners that update hands a value to, in the order they were added. */
    public static final class Listeners {
        public final CopyOnWriteArrayList<kotlin.jvm.functions.Function1<Object, ?>> listeners = new CopyOnWriteArrayList<>();

        public void update(Object value) {
            for (kotlin.jvm.functions.Function1<Object, ?> listener : listeners) {
                listener.invoke(value);
            }
        }
    }

    /** The subscriptions that ChannelRepository.MemoryMonitor sweeps. */
    public static final class ListenerRegistry {
        public static final CopyOnWriteArrayList<Subscription> listeners = new CopyOnWriteArrayList<>();

        public static final class Subscription {
        }
    }

    public static Reference<Channel> previousChannelRef() {
        WeakReference<Channel> ref = weakCache;
        return ref != null ? ref : new WeakReference<>(null);
    }

    /** True while the system runs animations (the developer setting can turn them off). */
    public static boolean isEnabled() {
        return ValueAnimator.areAnimatorsEnabled();
    }

    /**
     * True when host is the host of the app's server (BaseApplication.getServerUrl, the "server"
     * override); the callers then take their first base address. No server set: false.
     */
    public static boolean isHostMatching(String host) {
        BaseApplication app = BaseApplication.instance;
        String server = app != null ? app.getServerUrl() : null;
        if (host == null || server == null || server.isEmpty()) {
            return false;
        }
        String serverHost = android.net.Uri.parse(server).getHost();
        return host.equalsIgnoreCase(serverHost != null ? serverHost : server);
    }
}
