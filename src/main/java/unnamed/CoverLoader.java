/*
 * Delivers a fetched cover bitmap to a card on the main thread, dropping the result when the
 * card's view has gone or the card has since moved on to a different cover key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Applies a loaded cover bitmap, provided the card's view is still attached
 * and the card still expects the same cover key.
 */
public final class CoverLoader implements Runnable {

    public final WeakReference viewRef;
    public final NowPlayingCard card;
    public final String key;
    public final Bitmap bitmap;

    public CoverLoader(WeakReference viewRef, NowPlayingCard card, String key, Bitmap bitmap) {
        this.viewRef = viewRef;
        this.card = card;
        this.key = key;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        try {
            WeakReference ref = viewRef;
            if (ref != null) {
                View v = (View) ref.get();
                if (v == null || !v.isAttachedToWindow()) return;
            }
            // bindNowPlaying overwrites currentCoverKey whenever the artist or channel changes, so
            // a slow fetch for an earlier key fails this check and cannot replace the newer cover.
            boolean sameKey = Objects2.isEqual(card.currentCoverKey, key);
            if (!sameKey) return;
            Bitmap bmp = bitmap;
            card.coverImage.setImageBitmap(bmp);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
