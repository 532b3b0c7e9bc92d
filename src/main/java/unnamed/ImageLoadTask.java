package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that PaletteCache.loadBitmap runs blocking: it executes one image request
 * through the context's image loader (ImageLoaders.get) and gives back its result. The third
 * argument is the completion that the caller leaves null.
 */
public final class ImageLoadTask implements Function2<Object, Object, Object> {
    public final Context context;
    public final ImageRequest request;
    public final Object completion;

    public ImageLoadTask(Context context, ImageRequest request, Object completion) {
        this.context = context;
        this.request = request;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        try {
            return ImageLoaders.get(context).execute(request);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
