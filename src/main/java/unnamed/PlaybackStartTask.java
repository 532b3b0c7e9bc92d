package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Hands the stream link that StreamLinkTask resolved to the waiting start, on the main thread,
 * unless the engine has started something else since (another generation).
 */
public final class PlaybackStartTask implements Runnable {
    public final int generation;
    public final PlayerEngine playerEngine;
    public final String url;
    public final long position;
    public final PlayerActivity.PlaybackStartAction listener;

    public PlaybackStartTask(int generation, PlayerEngine playerEngine, String url, long position, PlayerActivity.PlaybackStartAction listener) {
        this.generation = generation;
        this.playerEngine = playerEngine;
        this.url = url;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            if (this.generation == this.playerEngine.generation) {
                this.listener.start(this.url);
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
