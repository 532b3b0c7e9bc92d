package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * The binder that a custom tabs session hands to the browser: each call that arrives (decoded by
 * ICustomTabsCallback.Stub) is posted to the main thread and passed on to the app's CustomTabsCallback.
 */
public final class CustomTabsCallbackImpl extends ICustomTabsCallback.Stub {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CustomTabsCallback provider;

    public CustomTabsCallbackImpl(CustomTabsCallback provider) {
        this.provider = provider;
        attachInterface(this, ICustomTabsCallback.DESCRIPTOR);
    }
}
