/*
 * Asks the owner's playback controller for a title at its start offset and, if one is found, posts
 * a PlayerStartTask to the main handler. The task carries the stored what value, the owner, that
 * title and the tag. Nothing is posted when no title is found, and the unit instance is returned
 * either way.
 */
package unnamed;

import kotlin.Lazy;

import android.os.Handler;

public final class DelayedPostAction implements Action {
    public final VideoPlayerController owner;
    public final int what;
    public final String tag;

    public DelayedPostAction(
            VideoPlayerController owner,
            int what,
            String tag
    ) {
        this.owner = owner;
        this.what = what;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        VideoPlayerController videoPlayerController = this.owner;
        PlaybackController playbackController = videoPlayerController.repo;
        String url = playbackController.formatTitle(playbackController.startOffset);
        // A null title means there is nothing to start, so nothing is posted.
        if (url == null) {
            return UnitObject.INSTANCE;
        }
        Lazy lazy = Log2.mainHandler;
        long delay = Integer.valueOf(-1).longValue();
        PlayerStartTask playerStartTask =
                new PlayerStartTask(this.what, videoPlayerController, url, this.tag);

        // delay is -1 here, so the task is posted at once through the main handler.
        if (delay <= 0L) {
            ((Handler) lazy.getValue()).post(playerStartTask);
        } else {
            ((Handler) lazy.getValue()).postDelayed(playerStartTask, delay);
        }

        return UnitObject.INSTANCE;
    }
}
