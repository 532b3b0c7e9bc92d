package unnamed;

import android.content.Context;

import java.io.File;

/**
 * A lazy part of the image loader that its builder makes when none was given (beside
 * ActionRunner4, whose kind 11 is the memory cache). Kind 11 is the disk cache: one for the whole
 * process, in the folder "image_cache" of the app's cache directory (made first when missing), so
 * that loaders never share its files with a second cache; this is the image loader's own default.
 */
public final class ActionRunner5 implements Action<Object> {
    public static DiskCache diskCache;

    public final int kind;
    public final Object target;

    public ActionRunner5(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 11:
                return diskCacheOf(((AdComponentFactory.Builder) this.target).context);
            default:
                throw new IllegalStateException("ActionRunner5: unknown kind " + this.kind);
        }
    }

    public static synchronized DiskCache diskCacheOf(Context context) {
        if (diskCache == null) {
            File cacheDir = context.getCacheDir();
            cacheDir.mkdirs();
            DiskCache.Builder builder = new DiskCache.Builder();
            builder.directory = okio.Path.get(new File(cacheDir, "image_cache"));
            diskCache = builder.build();
        }
        return diskCache;
    }
}
