/*
 * Runnable that carries a listener, a request and a result list to a delivery handler, and calls
 * the handler's deliver method with them when run.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultDispatchTask implements Runnable {
    public final ListenerRegistry.Listener listener;
    /**
     * The field is declared as a ListenerRegistry.Listener.Callback, but the constructor only
     * accepts a DispatchCenter.Delivery.Handler, so the cast in run holds.
     */
    public final ListenerRegistry.Listener.Callback callbackHandler;
    public final ResultRequest request;
    public final ArrayList results;

    public ResultDispatchTask(ListenerRegistry.Listener listener, DispatchCenter.Delivery.Handler callbackHandler, ResultRequest request, ArrayList results) {
        this.listener = listener;
        this.callbackHandler = callbackHandler;
        this.request = request;
        this.results = results;
    }

    @Override
    public final void run() {
        ArrayList results = this.results;
        ((DispatchCenter.Delivery.Handler) this.callbackHandler).deliver(this.listener, this.request, results);
    }
}
