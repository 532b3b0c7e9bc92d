/*
 * Holds a transfer controller and a handler bound to the main looper, so work posted through that
 * handler runs on the main thread.
 */
package unnamed;

import android.os.Looper;

public final class MediaRouterOptListener {

    public static final PrefixedLogger logger = new PrefixedLogger("MediaRouterOPTListener");
    public final TransferController callback;
    public final LooperHandler handler;

    public MediaRouterOptListener(TransferController controller) {
        this.callback = controller;
        this.handler = new LooperHandler(Looper.getMainLooper());
    }
}
