package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

/**
 * The settings one image load runs with, built from its request by RequestFactory: the bitmap
 * config and colour space to decode to, the target size and how the image fits it, whether a
 * smaller or 565 bitmap will do, whether alpha is premultiplied, the disk cache key, the request's
 * extras, tags and headers, and its memory, disk and network cache policies.
 */
public final class ExtractionContext {
    public final Context context;
    public final Bitmap.Config config;
    public final ColorSpace colorSpace;
    public final TargetSize size;
    public final ScaleType scaleType;
    public final boolean allowInexactSize;
    public final boolean allowRgb565;
    public final boolean premultiplied;
    public final String cacheKey;
    public final okhttp3.Headers headers;
    public final TagSet tags;
    public final Headers parameters;
    public final int memoryPolicy;
    public final int diskPolicy;
    public final int networkPolicy;

    public ExtractionContext(Context context, Bitmap.Config config, ColorSpace colorSpace, TargetSize size, ScaleType scaleType, boolean allowInexactSize, boolean allowRgb565, boolean premultiplied, String cacheKey, okhttp3.Headers headers, TagSet tags, Headers parameters, int memoryPolicy, int diskPolicy, int networkPolicy) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.size = size;
        this.scaleType = scaleType;
        this.allowInexactSize = allowInexactSize;
        this.allowRgb565 = allowRgb565;
        this.premultiplied = premultiplied;
        this.cacheKey = cacheKey;
        this.headers = headers;
        this.tags = tags;
        this.parameters = parameters;
        this.memoryPolicy = memoryPolicy;
        this.diskPolicy = diskPolicy;
        this.networkPolicy = networkPolicy;
    }
}
