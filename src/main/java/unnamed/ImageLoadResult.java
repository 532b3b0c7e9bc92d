package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The outcome of an image request: ImageResult when it loaded, DrawableResult (with the error
 * drawable and the cause) when it failed.
 */
public abstract class ImageLoadResult {
    public abstract Drawable getDrawable();

    public abstract ImageRequest getSource();
}
