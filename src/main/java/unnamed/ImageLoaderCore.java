/*
 * Turns an image request's data into bytes, decodes them sampled to the size the request fixes,
 * and reports an ImageResult or, on failure, a DrawableResult. createRequestor shows the
 * placeholder at once, runs load through TaskUtils.execute, then hands the result to deliver
 * through TaskUtils.post. The returned disposable sets a flag that is checked both before loading
 * and before delivering. load looks in the memory cache first, under a key made of the data and
 * the size, and stores each newly decoded bitmap there when the request's useMemoryCache is set.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * The image loader that AdComponentFactory.Builder builds (coil's engine is not served, so only what
 * the callers use is here): createRequestor shows the placeholder, loads the request's data (an
 * http(s) address through the builder's call factory, a content/file/resource Uri, a File or a
 * resource id) off the main thread, decodes it down to the requested size and hands the image, or
 * the error drawable, to the target on the main thread. Decoded bitmaps are kept in the memory
 * cache when the request allows it.
 */
public final class ImageLoaderCore implements AdComponentFactory {
    public final Context context;
    public final RequestDefaults defaults;
    /**
     * Read lazily, so the memory cache is only created once a request with useMemoryCache reaches
     * load.
     */
    public final SynchronizedLazyImpl memoryCacheLazy;
    /**
     * Only getConfig reads this; load does not consult it.
     */
    public final SynchronizedLazyImpl diskCacheLazy;
    /**
     * Resolved to an okhttp3 Call.Factory only when readBytes meets http(s) data.
     */
    public final kotlin.Lazy callFactoryLazy;
    public final Store store;
    public final ImageConfig config;

    public ImageLoaderCore(Context context, RequestDefaults defaults, SynchronizedLazyImpl memoryCache, SynchronizedLazyImpl diskCache,
                           kotlin.Lazy callFactory, Store store, ImageConfig config) {
        this.context = context;
        this.defaults = defaults;
        this.memoryCacheLazy = memoryCache;
        this.diskCacheLazy = diskCache;
        this.callFactoryLazy = callFactory;
        this.store = store;
        this.config = config;
    }

    @Override
    public ImageDisposable createRequestor(final ImageRequest request) {
        // A one-element array lets both lambdas read the flag and the disposable set it. Disposing
        // while a load runs does not stop the load; it only keeps deliver from running.
        final boolean[] disposed = new boolean[1];
        final DrawableCallbacks target = request.target;
        if (target != null) {
            // The placeholder is set on the calling thread before any work is queued; a null or 0
            // placeholderResId passes a null drawable.
            target.onLoadStarted(resourceDrawable(request.placeholderResId));
        }
        TaskUtils.execute(() -> {
            if (disposed[0]) {
                return UnitObject.instance;
            }
            // Read and decode failures come back as a DrawableResult rather than an exception, so
            // the posted step has a result to deliver.
            final ImageLoadResult result = load(request);
            TaskUtils.post(() -> {
                // This second check catches a dispose that happened while the load was running.
                if (!disposed[0]) {
                    deliver(request, result);
                }
                return UnitObject.instance;
            });
            return UnitObject.instance;
        });
        return () -> disposed[0] = true;
    }

    /** The suspending form: loads on the calling thread and gives the result at once. */
    @Override
    public Object createListener(ImageRequest request, SuspendLambda continuation) {
        // The continuation is not used: the result is returned directly, with no suspension.
        return load(request);
    }

    @Override
    public DiskCache getConfig() {
        return (DiskCache) diskCacheLazy.getValue();
    }

    /** The ad SDK's network type has no part in loading images here. */
    @Override
    public NetworkClient getNetwork() {
        return null;
    }

    private void deliver(ImageRequest request, ImageLoadResult result) {
        DrawableCallbacks target = request.target;
        // On success only a TransitionTarget receives the drawable, while on failure any non-null
        // target gets onLoadFailed.
        if (result instanceof ImageResult) {
            if (target instanceof TransitionTarget) {
                ((TransitionTarget) target).onSuccess(result.getDrawable());
            }
            if (request.listener != null) {
                request.listener.onSuccess();
            }
        } else {
            if (target != null) {
                target.onLoadFailed(result.getDrawable());
            }
            if (request.listener != null) {
                request.listener.onError();
            }
        }
    }

    /** Loads and decodes the request's image; a failure gives a DrawableResult with the error drawable. */
    public ImageLoadResult load(ImageRequest request) {
        Object data = request.data;
        int[] size = targetSize(request);
        // Example: resource id 42 requested at 200x100 gives the key "42@200x100", so the same
        // data at another size is cached separately; a request with no fixed size gives "42@0x0".
        String key = data == null ? null : String.valueOf(data) + "@" + size[0] + "x" + size[1];
        ImageMemoryCache memory = request.useMemoryCache ? (ImageMemoryCache) memoryCacheLazy.getValue() : null;
        CacheModel.Key memoryKey = key == null ? null : new CacheModel.Key(key, Collections.<String, String>emptyMap());
        try {
            if (data == null) {
                throw new IOException("no image data");
            }
            if (memory != null) {
                CacheModel.Value cached = memory.get(memoryKey);
                // A cached bitmap that has been recycled is ignored, and the image is read,
                // decoded and stored again.
                if (cached != null && cached.bitmap != null && !cached.bitmap.isRecycled()) {
                    return new ImageResult(new BitmapDrawable(context.getResources(), cached.bitmap), request,
                            DataOrigin.MEMORY_CACHE, memoryKey, null, false, false);
                }
            }
            byte[] bytes = readBytes(data);
            // Without allowHardware the config is forced to ARGB_8888; with it, the request's
            // bitmapConfig is used, and a null there leaves BitmapFactory's default.
            Bitmap bitmap = decode(bytes, size[0], size[1], request.allowHardware ? request.bitmapConfig : Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                throw new IOException("undecodable image: " + data);
            }
            if (memory != null) {
                memory.set(memoryKey, new CacheModel.Value(bitmap, Collections.<String, Object>emptyMap()));
            }
            return new ImageResult(new BitmapDrawable(context.getResources(), bitmap), request, DataOrigin.DISK,
                    memoryKey, null, size[0] > 0, false);
        } catch (Exception e) {
            return new DrawableResult(resourceDrawable(request.errorResId), request, e);
        }
    }

    /** The pixel size the request fixes (ImageRequest.Builder.size), 0 where it fixes none. */
    private static int[] targetSize(ImageRequest request) {
        int width = 0;
        int height = 0;
        // Only a KeyWrapper resolver carries a fixed size. Other resolvers, and dimensions that
        // are not Pixels, leave 0, which turns sampling off in decode.
        if (request.sizeResolver instanceof KeyWrapper) {
            TargetSize size = ((KeyWrapper) request.sizeResolver).key;
            if (size.width instanceof Dimension.Pixels) {
                width = ((Dimension.Pixels) size.width).value;
            }
            if (size.height instanceof Dimension.Pixels) {
                height = ((Dimension.Pixels) size.height).value;
            }
        }
        return new int[]{width, height};
    }

    private byte[] readBytes(Object data) throws IOException {
        if (data instanceof byte[]) {
            return (byte[]) data;
        }
        // An http(s) address comes as a String or as a Uri (a channel logo's).
        String address = data instanceof String || data instanceof Uri ? String.valueOf(data) : "";
        // The prefix match is case-sensitive. A matching address is fetched whole into memory; a
        // non-successful response or a missing body becomes an IOException.
        if (address.startsWith("http://") || address.startsWith("https://")) {
            okhttp3.Call.Factory factory = (okhttp3.Call.Factory) callFactoryLazy.getValue();
            okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(address).build();
            try (okhttp3.Response response = factory.newCall(httpRequest).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " for " + data);
                }
                return response.body().bytes();
            }
        }
        InputStream in;
        if (data instanceof File) {
            in = new FileInputStream((File) data);
        } else if (data instanceof Integer) {
            in = context.getResources().openRawResource((Integer) data);
        } else {
            // Any other data is read through its string form as a Uri; a string without a scheme,
            // such as a plain path, is opened as a file.
            Uri uri = data instanceof Uri ? (Uri) data : Uri.parse(String.valueOf(data));
            String scheme = uri.getScheme();
            if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
                in = new FileInputStream(uri.getPath());
            } else {
                in = context.getContentResolver().openInputStream(uri);
            }
        }
        // openInputStream may return null for a provider, and that case is turned into an
        // IOException here.
        if (in == null) {
            throw new IOException("cannot open " + data);
        }
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Decodes, sampling down by powers of two while the image stays at least the target size. */
    private static Bitmap decode(byte[] bytes, int width, int height, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds pass reads only the header to fill outWidth and outHeight; bytes it cannot
        // read leave them non-positive, so the sample stays 1.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sample = 1;
        if (width > 0 && height > 0 && options.outWidth > 0 && options.outHeight > 0) {
            // Example: a 4000x3000 image for a 1000x500 target goes to 2 (2000x1500), then 4
            // (1000x750), and stops before 8 because 500 is below 1000. The result is never
            // smaller than the target on either side.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        if (config != null) {
            decode.inPreferredConfig = config;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode);
    }

    private Drawable resourceDrawable(Integer resId) {
        // Null or 0 means no drawable. A missing resource, such as Resources.NotFoundException (a
        // RuntimeException), also gives null.
        if (resId == null || resId == 0) {
            return null;
        }
        try {
            return context.getResources().getDrawable(resId, context.getTheme());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
