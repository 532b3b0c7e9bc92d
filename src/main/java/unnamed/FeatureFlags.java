/*
 * Resolves a flag's value once initialization has happened, and falls back to the flag's own
 * default otherwise. getFlag is the entry point, and get, read and getValue forward to it.
 * resolveFlag waits on initLatch, then picks a Bundle, the JSON configuration or SharedPreferences
 * by the flag's type. The JSON configuration is replaced whenever the "flag_configuration"
 * preference changes, through the listener callback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.StrictMode;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureFlags implements SharedPreferences.OnSharedPreferenceChangeListener {
    /** Whether an ad load may move to the background executor (AdLoader); no ad service sets it, so it keeps the plainest default: off. */
    public static final java.util.concurrent.atomic.AtomicReference<Boolean> ENABLED = new java.util.concurrent.atomic.AtomicReference<>(Boolean.FALSE);

    /** Ids of app features switched off on this build; none are. */
    public static final java.util.Set<Integer> DISABLED_IDS = new java.util.HashSet<>();

    public static boolean isDisabled(int id) {
        return DISABLED_IDS.contains(id);
    }

    /**
     * Guards the repeated checks of initCalled, initialized, prefs and forceDefaults in
     * resolveFlag.
     */
    public final Object lock = new Object();
    public final ConditionVariable initLatch = new ConditionVariable();
    public volatile boolean initialized = false;
    public volatile boolean initCalled = false;

    public Context context;
    public SharedPreferences prefs = null;
    public Bundle defaultBundle = new Bundle();
    public JSONObject configJson = new JSONObject();

    public boolean debugMode = false;
    public boolean forceDefaults = false;
    /** Whether the flags were reset after crashes (CrashCountsReporter sends it as "did_reset"); nothing in the tree resets them, so it stays false. */
    public volatile boolean enabled = false;

    public final Object resolveFlag(FlagDefinition flag) {
        // Waits at most five seconds for initLatch. A timeout throws only when initCalled is still
        // false; otherwise resolution goes on with whatever state is set.
        if (!initLatch.block(5000L)) {
            synchronized (this.lock) {
                if (!this.initCalled) {
                    throw new IllegalStateException("Flags.initialize() was not called!");
                }
            }
        }
        // The check runs once without the lock and again under it. The default is returned while
        // initialization is incomplete, prefs is missing or forceDefaults is set.
        if (!this.initialized || this.prefs == null || this.forceDefaults) {
            synchronized (this.lock) {
                if (!this.initialized || this.prefs == null || this.forceDefaults) {
                    return flag.getValue();
                }
            }
        }
        int i;
        i = flag.flagType;
        // Type 2 reads only from defaultBundle. Type 1 reads the JSON configuration if it holds
        // the flag's name. Every other case reads prefs, including a type 1 name absent from the
        // JSON.
        if (i == 2) {
            if (this.defaultBundle == null) {
                return flag.getValue();
            }
            return flag.readFromBundle(this.defaultBundle);
        } else {
            if (i == 1 && this.configJson.has(flag.flagName)) {
                return flag.readFromJson(this.configJson);
            }
            android.os.StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            try {
                // Disk access is allowed just for the prefs read, and the previous policy is
                // restored in finally even if the read throws.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
                return flag.readFromPrefs(this.prefs);
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
        }
    }


    public final Object getFlag(FlagDefinition flag) {
        // Returns the default at once when initialization was never started, which skips the
        // five-second wait in resolveFlag.
        if (!this.initialized && !this.initCalled) {
            return flag.getValue();
        }
        return resolveFlag(flag);
    }

    /** The flag's value as getFlag reads it: the name its callers reach it by (StoreHolder.tertiaryStore). */
    public final Object get(FlagDefinition flag) {
        return getFlag(flag);
    }

    public final Object read(FlagDefinition flag) {
        return getFlag(flag);
    }

    public final Object getValue(FlagDefinition flag) {
        return getFlag(flag);
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        if ("flag_configuration".equals(key) && sharedPreferences != null) {
            try {
                StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                String config;
                try {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
                    config = sharedPreferences.getString("flag_configuration", "{}");
                } finally {
                    StrictMode.setThreadPolicy(threadPolicy);
                }

                // Malformed JSON leaves the previous configJson in place; a missing key yields
                // "{}", an empty configuration.
                this.configJson = new JSONObject(config);
            } catch (JSONException e) {
            }
        }
    }
}
