/*
 * Pairs a renderer listener with the Handler that delivers to it, plus a released flag that starts
 * false.
 */
package unnamed;

import android.os.Handler;

public final class HandlerListenerHolder {
    public final Handler handler;
    public final Renderer listener;
    public boolean released;

    public HandlerListenerHolder(Handler handler, Renderer listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
