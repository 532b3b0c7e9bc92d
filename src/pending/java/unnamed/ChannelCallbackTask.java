package unnamed;

import android.os.Bundle;

/** Passes a message that the browser posted on the session's channel on to its callback. */
public final class ChannelCallbackTask implements Runnable {
    public final CustomTabsCallbackImpl host;
    public final String message;
    public final Bundle extras;

    public ChannelCallbackTask(CustomTabsCallbackImpl host, String message, Bundle extras) {
        this.host = host;
        this.message = message;
        this.extras = extras;
    }

    @Override
    public final void run() {
        this.host.provider.onPostMessage(this.message, this.extras);
    }
}
