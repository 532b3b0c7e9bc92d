/*
 * On refresh, tells the host's input handler that playback has ended, and does nothing when the
 * host has no handler.
 */
package unnamed;

public final class PlaybackEndListener implements Refreshable {
    public final WebViewHost host;

    public PlaybackEndListener(WebViewHost host) {
        this.host = host;
    }

    @Override
    public final void refresh() {
        WebViewHost host = this.host;
        if (host.getInputHandler() != null) {
            host.getInputHandler().notifyEnded();
        }
    }
}
