/*
 * Declares a Bitmap-to-Bitmap transformation that also supplies a string key.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransform {
    String getCacheKey();

    Bitmap transform(Bitmap bitmap);
}
