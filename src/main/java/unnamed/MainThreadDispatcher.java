/*
 * Posts a captured Exception to a Handler's thread by wrapping it, together with this dispatcher,
 * in a DispatchRunnable.
 */
package unnamed;

import android.os.Handler;

public final class MainThreadDispatcher {

    public final Handler handler;
    public final SurfaceCallbackListener callback;

    public MainThreadDispatcher(Handler handler, SurfaceCallbackListener callback) {
        this.handler = handler;
        this.callback = callback;
    }

    public final void post(Exception state) {
        Handler h = handler;
        // Without a Handler the state is dropped silently.
        if (h != null) {
            h.post(new DispatchRunnable(this, state));
        }
    }

}
