package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * The radio card's cover when no cover of the artist is cached (NowPlayingCard.bindNowPlaying):
 * the channel's logo, resolved as a channel icon resolves it (StreamResolver.resolveWithCache),
 * is read off the main thread and handed to CoverLoader, which shows it only while the card still
 * expects this key.
 */
public final class CoverFetchAction implements Action<UnitObject> {
    public final Channel channel;
    public final NowPlayingCard card;
    public final String key;
    public final int kind;

    public CoverFetchAction(Channel channel, NowPlayingCard card, String key, int kind) {
        this.channel = channel;
        this.card = card;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        final WeakReference viewRef = card.root != null ? new WeakReference(card.root) : null;
        BackgroundExecutor.submit(BackgroundExecutor.INSTANCE, () -> {
            try {
                StreamResolver.ResolvedSource source = StreamResolver.resolveWithCache(6, channel);
                Bitmap bitmap = null;
                File file = source.file;
                Uri uri = source.uri;
                if (file != null) {
                    bitmap = BitmapFactory.decodeFile(file.getPath());
                } else if (uri != null) {
                    try (InputStream in = ImageLoader.open(card.coverImage, uri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
                if (bitmap != null) {
                    TaskUtils.mainHandler.getValue().post(new CoverLoader(viewRef, card, key, bitmap));
                }
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        });
        return UnitObject.instance;
    }
}
