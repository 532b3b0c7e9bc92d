/*
 * Deferred start of playback for a channel, tied to a token so it does nothing once
 * PlayerManager.activeToken has changed. Without a URL it stops any previous player and asks
 * PlayerManager to start the channel again. With a URL it builds a new VideoPlayerController2,
 * either preloading it muted as the pending player beside the previous one or making it current.
 * It then prepares the stream and arms a 15-second TimeoutRunnable. Any Exception is logged
 * instead of being thrown.
 */
package unnamed;

import android.os.Handler;

import java.util.Locale;

import studio.daldefen.ottnavigator.BaseApplication;

public final class StartRunnable implements Runnable {
    public final Channel channel;
    public final VideoPlayerController2 previousPlayer;
    public final int token;
    public final String url;

    public StartRunnable(int token, String url, VideoPlayerController2 previousPlayer, Channel channel) {
        this.token = token;
        this.url = url;
        this.previousPlayer = previousPlayer;
        this.channel = channel;
    }

    @Override
    public final void run() {
        try {
            // A different active token means a newer start has been requested since this one was
            // posted.
            if (this.token == PlayerManager.activeToken) {
                if (this.url == null) {
                    if (this.previousPlayer != null) {
                        int[] ordinals = PlayerManager.stateOrdinals;
                        PlayerManager.stopPlayback();
                    }
                    int[] ordinals = PlayerManager.stateOrdinals;
                    Channel channel = this.channel;
                    PlayerManager.startPlayback(this.token, channel);
                    return;
                }
                BaseApplication app = BaseApplication.instance;
                VideoPlayerController2 player = new VideoPlayerController2(app, this.channel, PlayerManager.playerListener);
                EventCollector eventCollector = player.eventCollector;
                int[] ordinals = PlayerManager.stateOrdinals;
                // Converts the channel's decibel gain into a linear factor.
                eventCollector.gain = (float) Math.pow(10.0, PlayerManager.getGainDb(this.channel) / 20.0);
                VideoPlayerController2 current = PlayerManager.currentPlayer;
                // Preloading happens only while the previous player is still the current one; the
                // new player then stays silent until onFinished hands playback over. Otherwise the
                // old playback is stopped and the new player plays at the normal volume.
                if (current != null && current == this.previousPlayer) {
                    player.setVolume(0.0F);
                    PlayerManager.pendingPlayer = player;
                } else {
                    PlayerManager.stopPlayback();
                    PlayerManager.currentPlayer = player;
                    player.setVolume(PlayerManager.getVolume());
                }
                String url = this.url;
                player.url = url;
                player.ended = false;
                // The query string and fragment are cut off and the rest is lower-cased, e.g.
                // "Live/Stream.TS?x=1#y" becomes "live/stream.ts".
                String withoutQuery = kotlin.text.StringsKt.substringBefore(url, '?', url);
                String path = kotlin.text.StringsKt.substringBefore(withoutQuery, '#', withoutQuery).toLowerCase(Locale.ROOT);
                player.prepareStream(kotlin.text.StringsKt.endsWith(path, "", false) ? "" : kotlin.text.StringsKt.endsWith(path, "", false) ? "" : "");
                SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                TimeoutRunnable timeout = new TimeoutRunnable(this.token, player);
                // After 15000 ms, if the token is unchanged and the player is still not ready,
                // TimeoutRunnable reports it as finished.
                TaskUtils.mainHandler.getValue().postDelayed(timeout, 15000L);
            }
        } catch (Exception e) {
            SynchronizedLazy mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
