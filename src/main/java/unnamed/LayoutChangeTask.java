package unnamed;

import android.os.Bundle;

/** Tells the session's callback that the tab came back from its minimized state. */
public final class LayoutChangeTask implements Runnable {
    public final CustomTabsCallbackImpl host;
    public final Bundle extras;

    public LayoutChangeTask(CustomTabsCallbackImpl host, Bundle extras) {
        this.host = host;
        this.extras = extras;
    }

    @Override
    public final void run() {
        this.host.provider.onUnminimized(this.extras);
    }
}
