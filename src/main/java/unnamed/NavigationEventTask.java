package unnamed;

import android.os.Bundle;

/** Passes a navigation event from the browser on to the session's callback. */
public final class NavigationEventTask implements Runnable {
    public final CustomTabsCallbackImpl host;
    public final int navigationEvent;
    public final Bundle extras;

    public NavigationEventTask(CustomTabsCallbackImpl host, int navigationEvent, Bundle extras) {
        this.host = host;
        this.navigationEvent = navigationEvent;
        this.extras = extras;
    }

    @Override
    public final void run() {
        this.host.provider.onNavigationEvent(this.navigationEvent, this.extras);
    }
}
