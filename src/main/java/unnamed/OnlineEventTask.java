package unnamed;

import android.os.Bundle;

/** Passes the browser's warm-up notice (kind 1, the only kind the callback binder posts) on. */
public final class OnlineEventTask implements Runnable {
    public final CustomTabsCallbackImpl host;
    public final int kind;
    public final Bundle extras;

    public OnlineEventTask(CustomTabsCallbackImpl host, int kind, Bundle extras) {
        this.host = host;
        this.kind = kind;
        this.extras = extras;
    }

    @Override
    public final void run() {
        this.host.provider.onWarmupCompleted(this.extras);
    }
}
