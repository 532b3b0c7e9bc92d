package unnamed;

import org.videolan.libvlc.LibVLC;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Starts playback for one session unless a newer session has begun.
 */
public final class PlayerRetryTask implements Runnable {

    public final int sessionId;

    public final VlcPlayer player;

    public final LibVLC libVLC;

    public final String url;

    public PlayerRetryTask(int sessionId, VlcPlayer player, LibVLC libVLC, String url) {
        this.sessionId = sessionId;
        this.player = player;
        this.libVLC = libVLC;
        this.url = url;
    }

    @Override
    public final void run() {
        VlcPlayer vlcPlayer = this.player;
        try {
            if (this.sessionId != vlcPlayer.sessionCounter.get()) {
                // a newer session started meanwhile: release this instance
                LibVLC staleLibVLC = this.libVLC;
                // The release is handed to VlcFactory.execute instead of being done on this
                // thread.
                if (staleLibVLC != null) {
                    VlcFactory factory = VlcFactory.INSTANCE;
                    VlcFactory.execute(new ActionDispatcher4(18, staleLibVLC));
                }
            } else {
                LibVLC currentLibVLC = this.libVLC;
                if (currentLibVLC != null) {
                    vlcPlayer.startPlayback(currentLibVLC, this.url);
                } else {
                    PlayerActivity activity = vlcPlayer.host.activity;
                    int flags = PlayerActivity.DEFAULT_FLAGS;
                    activity.handlePlaybackError(null, false);
                }
            }
        } catch (Exception e) {
            // Exceptions are reported, not rethrown, so run() never throws an Exception.
            mo4 mainHandler = TaskUtils.mainHandler;
            TaskUtils.reportError(e, null);
        }
    }
}
