/*
 * Deferred playback start for a video controller. It runs only if the controller's generation
 * still matches and a player exists. It then releases the old state, attaches the view, installs a
 * new source listener and starts the player.
 */
package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerStartTask implements Runnable {
    public final int expectedId;
    public final VideoPlayerController owner;
    public final String url;
    public final String title;

    public PlayerStartTask(int expectedId, VideoPlayerController owner, String url, String title) {
        this.expectedId = expectedId;
        this.owner = owner;
        this.url = url;
        this.title = title;
    }

    @Override
    public final void run() {
        try {
            // A generation different from the one captured means the controller has moved on since
            // this task was made, so the task does nothing.
            if (this.expectedId != this.owner.generation) {
                return;
            }

            if (!this.owner.hasPlayer()) {
                return;
            }

            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            this.owner.release();
            this.owner.attachPlayerView();

            PlaybackController pc = this.owner.repo;
            PlayerActivity activity = pc.activity;
            Channel channel = pc.channel;
            // The new listener replaces any earlier one on the owner.
            DashPlayer.PlayerListener r = TrackFormatter.createSourceListener(activity, this.url, this.title, channel, this.owner, 112);
            this.owner.sourceListener = r;

            DashPlayer player = this.owner.player;
            if (player != null) {
                player.prepare();
            }

            // The player field is read again before each call, and each call is skipped while it
            // is null.
            player = this.owner.player;
            if (player != null) {
                player.setPlayWhenReady(true);
            }

        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so they do not propagate out of run.
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
