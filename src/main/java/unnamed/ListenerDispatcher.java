package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Holds listeners, each with the executor its calls run on, and hands one call to all of them:
 * notifyListeners posts the call (a ThrowingConsumer given the listener) to each listener's
 * executor. It starts with the set of Adapter pairs (listener, executor) that the ad components
 * build; a failing call is logged and the others still run.
 */
public class ListenerDispatcher {
    public final Map<Object, Executor> listeners = new HashMap<>();

    public ListenerDispatcher(Set set) {
        if (set != null) {
            for (Object entry : set) {
                Adapter adapter = (Adapter) entry;
                addListener(adapter.listener, adapter.executor);
            }
        }
    }

    public final synchronized void addListener(Object listener, Executor executor) {
        this.listeners.put(listener, executor);
    }

    public final synchronized void notifyListeners(final ThrowingConsumer call) {
        Iterator<Map.Entry<Object, Executor>> iterator = this.listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Object, Executor> entry = iterator.next();
            final Object listener = entry.getKey();
            entry.getValue().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        call.onResult(listener);
                    } catch (Throwable error) {
                        Log.w("ListenerDispatcher", "listener call failed", error);
                    }
                }
            });
        }
    }
}
