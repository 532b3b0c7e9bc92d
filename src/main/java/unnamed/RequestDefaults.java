package unnamed;

import android.graphics.Bitmap;

/**
 * The values an image request takes for what its builder left unset (ImageRequest.Builder.build,
 * RequestFactory), the image loader's default request options. Under the names the request
 * reads: useMemoryCache is whether a hardware bitmap is allowed, scale the precision, memoryPolicy
 * the transition, targetWidth, targetHeight and sampleSize the memory, disk and network cache
 * policies (1: read and write, as DispatchAction.isTerminalStatus and isSuccessStatus read them),
 * and placeholder, errorDrawable, fallbackDrawable and transition the dispatchers that intercept,
 * fetch, decode and transform. An unset allowRgb565 is false (build() takes that as is).
 */
public final class RequestDefaults {
    /** The one set that every request builder and the image loader start from. */
    public static final RequestDefaults DEFAULTS = new RequestDefaults();

    public final Bitmap.Config bitmapConfig = BitmapConfigs.hardwareConfig;
    public final ImageScale scale = ImageScale.AUTOMATIC;
    public final ImageTransition.Factory memoryPolicy = ImageTransition.Factory.NONE;
    public final boolean useMemoryCache = true;
    public final int targetWidth = 1;
    public final int targetHeight = 1;
    public final int sampleSize = 1;
    public final TaskDispatcher placeholder = MainDispatchers.instance.getImmediate();
    public final TaskDispatcher errorDrawable = DefaultScheduler.IO;
    public final TaskDispatcher fallbackDrawable = DefaultScheduler.IO;
    public final TaskDispatcher transition = DefaultScheduler.IO;
}
