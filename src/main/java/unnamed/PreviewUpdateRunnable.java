package unnamed;

/**
 * Shows the preview that arrived for a home tile: only while that tile is still the selected one
 * (by identity) and the screen has its views, it becomes the screen's playback token and the
 * tile's details are bound again with it.
 */
public final class PreviewUpdateRunnable implements Runnable {
    public final VodHomeScreen screen;
    public final VodHomeScreen.TileKey selKey;
    public final Object token;

    public PreviewUpdateRunnable(VodHomeScreen screen, VodHomeScreen.TileKey selKey, Object token) {
        this.screen = screen;
        this.selKey = selKey;
        this.token = token;
    }

    @Override
    public final void run() {
        try {
            VodHomeScreen screen = this.screen;
            if (screen.focusedTile != this.selKey || screen.rootView == null) {
                return;
            }
            screen.playbackToken = this.token;
            screen.bindPreview(this.selKey);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
