/*
 * Forwards a refresh request to the host's input handler, and does nothing when the host currently
 * has no input handler.
 */
package unnamed;

public final class PlayerRefresher implements Refreshable {
    public final WebViewHost host;

    public PlayerRefresher(final WebViewHost host) {
        this.host = host;
    }

    @Override
    public final void refresh() {
        WebViewHost host = this.host;
        if (host.getInputHandler() != null) {
            host.getInputHandler().onRefresh();
        }
    }
}
