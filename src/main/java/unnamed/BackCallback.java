package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {
    public final KtFunction0 callback;

    public BackCallback(KtFunction0 callback) {
        this.callback = callback;
    }

    /** A callback registered on an activity (ActionRunnable kind 0); the activity only owns it. */
    public BackCallback(KtFunction0 callback, android.app.Activity activity) {
        this(callback);
    }

    @Override
    public final void onBackInvoked() {
        this.callback.invoke();
    }
}
