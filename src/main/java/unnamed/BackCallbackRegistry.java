package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * The activity's back-press callbacks (androidx OnBackPressedDispatcher's part that
 * BackDispatcherObserver reaches): while enabled and attached to the platform's back dispatcher,
 * one platform callback is registered that runs the fallback on back.
 */
public final class BackCallbackRegistry {
    public final Runnable fallback;
    public OnBackInvokedDispatcher invokedDispatcher;
    public boolean enabled;
    public boolean registered;
    public final OnBackInvokedCallback invokedCallback;

    public BackCallbackRegistry(Runnable fallback) {
        this.fallback = fallback;
        this.invokedCallback = () -> {
            if (this.fallback != null) {
                this.fallback.run();
            }
        };
    }

    public void updateRegistration(boolean shouldRegister) {
        OnBackInvokedDispatcher dispatcher = this.invokedDispatcher;
        if (dispatcher == null) {
            return;
        }
        if (shouldRegister && !this.registered) {
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, this.invokedCallback);
            this.registered = true;
        } else if (!shouldRegister && this.registered) {
            dispatcher.unregisterOnBackInvokedCallback(this.invokedCallback);
            this.registered = false;
        }
    }
}
