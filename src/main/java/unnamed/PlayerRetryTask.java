/*
 * A Runnable posted to start or restart playback. One constructor binds it to a VLC session and
 * the other to a PlayerControls2 instance. run() picks its path from which field is set.
 */
package unnamed;

import org.videolan.libvlc.LibVLC;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Starts VLC playback for one session unless a newer session has begun; for an ExoPlayer it
 * restarts the player. Errors are reported instead of thrown.
 */
public final class PlayerRetryTask implements Runnable {

    /**
     * Compared with the player's sessionCounter in run(). A mismatch means the session this task
     * was built for is no longer current.
     */
    public final int sessionId;

    public final VlcPlayer player;

    public final LibVLC libVLC;

    public final String url;

    /** The ExoPlayer to restart; null for a VLC session. */
    public final PlayerControls2 controls;

    public PlayerRetryTask(int sessionId, VlcPlayer player, LibVLC libVLC, String url) {
        this.sessionId = sessionId;
        this.player = player;
        this.libVLC = libVLC;
        this.url = url;
        this.controls = null;
    }

    public PlayerRetryTask(PlayerControls2 playerControls) {
        this.sessionId = 0;
        this.player = null;
        this.libVLC = null;
        this.url = null;
        this.controls = playerControls;
    }

    @Override
    public final void run() {
        // The controls path is taken whenever controls is non-null and never reads the VLC fields.
        PlayerControls2 exoPlayer = this.controls;
        if (exoPlayer != null) {
            try {
                // stop then prepare reloads the current media, and setPlayWhenReady(true) makes it
                // play once ready.
                exoPlayer.stop();
                exoPlayer.prepare();
                exoPlayer.setPlayWhenReady(true);
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
            return;
        }
        VlcPlayer vlcPlayer = this.player;
        try {
            if (this.sessionId != vlcPlayer.sessionCounter.get()) {
                // a newer session started meanwhile: release this instance
                LibVLC staleLibVLC = this.libVLC;
                if (staleLibVLC != null) {
                    VlcFactory factory = VlcFactory.INSTANCE;
                    // Disposal runs through VlcFactory.runInBackground, with ActionDispatcher4
                    // kind 18 holding the stale LibVLC.
                    VlcFactory.runInBackground(new ActionDispatcher4(18, staleLibVLC));
                }
            } else {
                LibVLC currentLibVLC = this.libVLC;
                if (currentLibVLC != null) {
                    vlcPlayer.openWithLibVlc(currentLibVLC, this.url);
                } else {
                    // Without a LibVLC instance the URL cannot be opened, so the activity's
                    // playback error handling runs instead.
                    PlayerActivity activity = vlcPlayer.host.activity;
                    int flags = PlayerActivity.DEFAULT_FLAGS;
                    activity.handlePlaybackError(null, false);
                }
            }
        } catch (Exception e) {
            SynchronizedLazy mainHandler = TaskUtils.mainHandler;
            // Failures are logged and not rethrown, so the thread that runs this task keeps going.
            TaskUtils.logError(e, null);
        }
    }
}
