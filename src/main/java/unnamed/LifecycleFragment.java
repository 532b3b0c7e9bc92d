/*
 * A platform Fragment that hosts LifecycleCallback objects by string key and forwards its own
 * lifecycle events, activity results and dump output to every registered callback. The callbacks
 * live in a CallbackRegistry, which also restores and saves itself through the fragment's
 * instance-state bundle. At each lifecycle stage the registry's state field is set to a stage
 * number before the callbacks are notified: 2 for start, 3 for resume, 4 for stop and 5 for
 * destroy.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.WeakHashMap;

public final class LifecycleFragment extends Fragment implements LifecycleCallbackHost {

    /**
     * Keys are held weakly, so an entry can disappear once its key is no longer referenced
     * elsewhere.
     */
    public static final WeakHashMap instances = new WeakHashMap();
    public final CallbackRegistry registry = new CallbackRegistry();

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        for (LifecycleCallback d : registry.callbacks.values()) {
            d.dump(prefix, fd, writer, args);
        }
    }

    @Override
    public final void putFragment(String str, LifecycleCallback fragment) {
        registry.add(str, fragment);
    }

    @Override
    public final LifecycleCallback getFragment(Class clazz, String str) {
        // Class.cast throws ClassCastException if the stored callback is not of the requested
        // type; a missing key gives null, which cast passes through.
        return (LifecycleCallback) clazz.cast(registry.callbacks.get(str));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifecycleCallback d : registry.callbacks.values()) {
            d.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        registry.restore(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The state is updated before notifying, so a callback that reads it inside its own
        // onDestroy already sees the new stage.
        registry.state = 5;
        for (LifecycleCallback d : registry.callbacks.values()) {
            d.onDestroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        registry.state = 3;
        for (LifecycleCallback d : registry.callbacks.values()) {
            d.onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        registry.save(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        registry.state = 2;
        for (LifecycleCallback d : registry.callbacks.values()) {
            d.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        registry.state = 4;
        for (LifecycleCallback d : registry.callbacks.values()) {
            d.onStop();
        }
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }
}
