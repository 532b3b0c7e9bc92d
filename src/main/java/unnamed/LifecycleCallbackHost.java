package unnamed;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * A headless fragment that carries Play services' lifecycle callbacks for its activity: the
 * callbacks are kept by tag and follow the fragment's lifecycle.
 */
public interface LifecycleCallbackHost {
    /** Adds the callback under the tag; a tag can be added once. */
    void putFragment(String tag, LifecycleCallback callback);

    /** The callback added under the tag, as the class, or null. */
    LifecycleCallback getFragment(Class clazz, String tag);

    Activity getHostActivity();
}
