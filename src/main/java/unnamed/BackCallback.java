package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {
    public final xy1 callback;

    public BackCallback(xy1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onBackInvoked() {
        this.callback.invoke();
    }
}
