/*
 * Transformer that turns a Bitmap into a ScaledDrawable, carrying along a URI string, a ratio, and
 * a target width and height captured at construction.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

public final class BitmapToDrawableFunction implements Transformer {
    public final String uriString;
    public final double ratio;
    public final int width;
    public final int height;

    public BitmapToDrawableFunction(String uriString, double ratio, int width, int height) {
        this.uriString = uriString;
        this.ratio = ratio;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a Bitmap, or the cast fails with ClassCastException. The drawable is
        // built with the system Resources rather than an application's, so its density comes from
        // the system display metrics.
        Bitmap bitmap = (Bitmap) obj;
        Resources res = Resources.getSystem();
        BitmapDrawable drawable = new BitmapDrawable(res, bitmap);

        Uri uri = Uri.parse(uriString);
        int w = width;
        int h = height;
        double ratio = this.ratio;

        return new ScaledDrawable(drawable, uri, ratio, w, h);
    }
}
