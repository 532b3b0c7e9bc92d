/*
 * Event handler that marks the host's state as triggered and calls its update on each event. The
 * Map argument is ignored. A non-null event that is not a WebViewHost fails the cast.
 */
package unnamed;

import java.util.Map;

public final class HostEventHandler implements EventHandler2 {
    public final Host host;

    public HostEventHandler(Host host) {
        this.host = host;
    }

    @Override
    public final void handle(Object event, Map args) {
        WebViewHost webViewHost = (WebViewHost) event;
        StateHolder stateHolder = this.host.state;
        stateHolder.triggered = true;
        stateHolder.update();
    }
}
