package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The lifecycle callbacks of one host fragment, by tag, and the lifecycle state the host has
 * reached: 0 not created, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed. A callback
 * added late is brought up to the host's state on the main thread; each callback's saved state
 * is kept in the host's bundle under its tag.
 */
public final class CallbackRegistry {
    /**
     * Checks registered by key (LogoPackTask's other mode asks them whether one answers true);
     * the tree registers none, so each key answers false.
     */
    public static final Object lock = new Object();
    public static final Map<String, Entry> entries = new java.util.HashMap<>();

    public static final class Entry {
        public java.util.ArrayList<Action<Boolean>> callbacks;
    }

    public final Map<String, LifecycleCallback> callbacks = Collections.synchronizedMap(new LinkedHashMap<String, LifecycleCallback>());
    public volatile int state;
    public Bundle savedState;

    public final void add(final String tag, final LifecycleCallback callback) {
        if (callbacks.containsKey(tag)) {
            throw new IllegalArgumentException("LifecycleCallback with tag " + tag + " already added to this fragment.");
        }
        callbacks.put(tag, callback);
        if (state > 0) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    int reached = state;
                    if (reached > 0) {
                        callback.onCreate(savedState != null ? savedState.getBundle(tag) : null);
                    }
                    if (reached >= 2) {
                        callback.onStart();
                    }
                    if (reached >= 3) {
                        callback.onResume();
                    }
                    if (reached >= 4) {
                        callback.onStop();
                    }
                    if (reached >= 5) {
                        callback.onDestroy();
                    }
                }
            });
        }
    }

    /** The host was created: every callback is created with the state it saved under its tag. */
    public final void restore(Bundle bundle) {
        state = 1;
        savedState = bundle;
        synchronized (callbacks) {
            for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
                entry.getValue().onCreate(bundle != null ? bundle.getBundle(entry.getKey()) : null);
            }
        }
    }

    /** Saves every callback's state into the host's bundle, each under its tag. */
    public final void save(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        synchronized (callbacks) {
            for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
                Bundle own = new Bundle();
                entry.getValue().onSaveInstanceState(own);
                bundle.putBundle(entry.getKey(), own);
            }
        }
    }
}
