/*
 * Defers a resize notice to a later thread: the window id, display id and extras captured at
 * construction are handed unchanged to the host's provider when run is called.
 */
package unnamed;

import android.os.Bundle;

public final class ActivityResizeTask implements Runnable {
    public final CustomTabsCallbackImpl host;
    public final int windowId;
    public final int displayId;
    public final Bundle extras;

    public ActivityResizeTask(CustomTabsCallbackImpl customTabsCallbackImpl, int i, int i2, Bundle bundle) {
        this.host = customTabsCallbackImpl;
        this.windowId = i;
        this.displayId = i2;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        this.host.provider.onActivityResized(this.windowId, this.displayId, this.extras);
    }
}
