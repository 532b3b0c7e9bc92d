/*
 * On refresh, stops playback through the target's input handler, and does nothing while the target
 * has no input handler.
 */
package unnamed;

public final class PlaybackStopper implements Refreshable {
    public final WebViewHost target;

    public PlaybackStopper(WebViewHost target) {
        this.target = target;
    }

    @Override
    public final void refresh() {
        var targetFinal = target;

        if (targetFinal.getInputHandler() != null) {
            targetFinal.getInputHandler().stopPlayback();
        }
    }
}
