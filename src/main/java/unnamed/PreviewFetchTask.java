package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Loads one guide entry for the HUD's seek preview off the main thread and hands it back to the
 * cache on the main thread; a failed load hands back nothing.
 */
public final class PreviewFetchTask implements KtFunction0<UnitObject> {
    public final PreviewCache cache;
    public final Channel channel;
    public final long position;

    public PreviewFetchTask(PreviewCache cache, Channel channel, long position) {
        this.cache = cache;
        this.channel = channel;
        this.position = position;
    }

    @Override
    public final UnitObject invoke() {
        ListItem loaded;
        try {
            loaded = cache.loader.invoke(channel, position);
        } catch (Exception exception) {
            TaskUtils.logError(exception, null);
            loaded = null;
        }
        final ListItem item = loaded;
        new Handler(Looper.getMainLooper()).post(() -> cache.onFetched(channel, position, item));
        return UnitObject.instance;
    }
}
