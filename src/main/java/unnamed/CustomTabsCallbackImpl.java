package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * The binder that a custom tabs session hands to the browser: each call that arrives (decoded by
 * o82.CallbackStub) is posted to the main thread and passed on to the app's CustomTabsCallback.
 */
public final class CustomTabsCallbackImpl extends o82.CallbackStub {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CustomTabsCallback provider;

    public CustomTabsCallbackImpl(CustomTabsCallback provider) {
        this.provider = provider;
        attachInterface(this, o82.DESCRIPTOR);
    }
}
