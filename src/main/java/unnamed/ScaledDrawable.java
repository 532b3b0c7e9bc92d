package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** Stand-in for the ad SDK's internals: an ad image, its drawable with the URI it came from, its scale and its size in pixels. */
public class ScaledDrawable {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public ScaledDrawable(Drawable drawable, Uri uri, double scale, int width, int height) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }
}
