/*
 * Decodes raw image bytes into a Bitmap through a supplied BitmapDecodeFn, setting the density and
 * pixel format. When the BOUNDS_ONLY flag is on, it first reads only the dimensions and uses them
 * to pick a power-of-two sample size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDecoder implements Transformer {
    public final BitmapDecodeFn decoder;
    public final double density;
    public final boolean hasAlpha;

    public BitmapDecoder(BitmapDecodeFn bitmapDecodeFn, double density, boolean hasAlpha) {
        this.decoder = bitmapDecodeFn;
        this.density = density;
        this.hasAlpha = hasAlpha;
    }

    @Override
    public final Object apply(Object obj) {
        BitmapDecodeFn bitmapDecodeFn = this.decoder;
        double scale = this.density;
        boolean keepAlpha = this.hasAlpha;
        byte[] bytes = ((RawImage) obj).bytes;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A density of 2.0 gives an inDensity of 320.
        options.inDensity = (int) (scale * 160.0);
        if (!keepAlpha) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        BooleanFlagDefinition flag = FlagKeys.BOUNDS_ONLY;
        StoreHolder store = StoreHolder.INSTANCE;
        if ((Boolean) store.tertiaryStore.get(flag)) {
            // This first decode fills only outWidth and outHeight. The flag is cleared afterwards
            // so that the final decode returns pixels.
            options.inJustDecodeBounds = true;
            bitmapDecodeFn.decode(bytes, options);
            options.inJustDecodeBounds = false;
            int area = options.outWidth * options.outHeight;
            if (area > 0) {
                IntFlag sampleFlag = FlagKeys.SAMPLE_SIZE;
                int sampleSize = (Integer) store.tertiaryStore.get(sampleFlag);
                // Power-of-two downsampling so the decoded pixel count stays near the configured budget.
                int exponent = 33 - Integer.numberOfLeadingZeros((area - 1) / sampleSize);
                // Example with SAMPLE_SIZE 1,000,000 and a 2000x2000 image: (4,000,000 - 1) /
                // 1,000,000 = 3, 33 - 30 = 3, 3 / 2 = 1, so inSampleSize is 2 and about 1,000,000
                // pixels are decoded. An area at or under the budget gives 1.
                options.inSampleSize = 1 << (exponent / 2);
            }
        }
        return bitmapDecodeFn.decode(bytes, options);
    }
}
