/*
 * Captures one tab layout report so it can be posted as a Runnable and handed on, unchanged, when
 * it runs.
 */
package unnamed;

import android.os.Bundle;

/** Passes the tab's new layout (its bounds and layout state) on to the session's callback. */
public final class ViewportEventTask implements Runnable {
    public final CustomTabsCallbackImpl host;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int state;
    public final Bundle extras;

    public ViewportEventTask(CustomTabsCallbackImpl host, int left, int top, int right, int bottom, int state, Bundle extras) {
        this.host = host;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.state = state;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // The provider is read from the host only at run time; the bounds go out as left, top,
        // right, bottom, followed by state and extras.
        this.host.provider.onActivityLayout(this.left, this.top, this.right, this.bottom, this.state, this.extras);
    }
}
