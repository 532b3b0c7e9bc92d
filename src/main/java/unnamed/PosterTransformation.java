package unnamed;

import android.graphics.Bitmap;

/**
 * The transform the guide info dialog (EpgInfoDialog) applies to its full-screen poster: the poster
 * is shown as loaded, so the bitmap passes through unchanged under its own cache key.
 */
public final class PosterTransformation implements BitmapTransform {

    @Override
    public String getCacheKey() {
        return PosterTransformation.class.getName();
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        return bitmap;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PosterTransformation;
    }

    @Override
    public int hashCode() {
        return PosterTransformation.class.hashCode();
    }
}
