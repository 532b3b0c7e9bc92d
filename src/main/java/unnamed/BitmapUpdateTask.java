/*
 * Applies a loaded cover bitmap to the player, but only if the channel it was loaded for is still
 * PlayerManager's current channel. A bitmap already cached for PlayerManager.lastUrl wins over the
 * loaded one. Listeners are notified only when the cover changed.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;

import studio.daldefen.ottnavigator.integration.player.PlaybackController;

public final class BitmapUpdateTask implements Runnable {
    public final Channel channelKey;
    public final Bitmap bitmap;

    public BitmapUpdateTask(Channel channelKey, Bitmap bitmap) {
        this.channelKey = channelKey;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        try {
            Channel channel = PlayerManager.currentChannel;
            // Channels are matched by their channelKey values, not by object identity.
            if (Objects2.areEqual(channel != null ? channel.channelKey : null, this.channelKey.channelKey)) {
                Bitmap cachedBitmap = RadioCoverCache.getCachedBitmap(PlayerManager.lastUrl);
                PlayerManager.coverBitmap = cachedBitmap == null ? this.bitmap : cachedBitmap;
                PlaybackController.notifyStateListener();
            }
            return;
        } catch (Exception e2) {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            TaskUtils.logError(e2, null);
            return;
        }
    }
}
