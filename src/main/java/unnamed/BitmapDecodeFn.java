package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes image bytes into a bitmap with the given options (BitmapFactory's part). */
public interface BitmapDecodeFn {
    Bitmap decode(byte[] bytes, BitmapFactory.Options options);
}
