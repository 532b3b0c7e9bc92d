/*
 * Renders a Drawable into a Bitmap sized from a target size and a scale type. If the drawable is a
 * BitmapDrawable whose bitmap already has the wanted config, that bitmap is returned unchanged
 * when z is set or when the computed scale is exactly 1. Otherwise the drawable is drawn into a
 * new bitmap. The new bitmap's size is the source size times the factor from
 * Dispatch.computeScale, and the drawable's own bounds are restored afterwards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {
    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, TargetSize targetSize, ScaleType scaleType, boolean z) {
        Bitmap.Config config2;
        int intrinsicHeight;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A null or HARDWARE request maps to ARGB_8888, the same choice made when a bitmap is
            // created below, so this match test compares against the config the result would have.
            if (config != null && config != Bitmap.Config.HARDWARE) {
                config2 = config;
            } else {
                config2 = Bitmap.Config.ARGB_8888;
            }
            if (bitmap.getConfig() == config2) {
                if (z) {
                    return bitmap;
                }
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                TargetSize targetSize2 = TargetSize.UNSPECIFIED;
                // An UNSPECIFIED target means the bitmap's own dimensions are the target, so only
                // the scale type can move the factor away from 1.
                double computeScale = Dispatch.computeScale(width, height, Objects2.isSame(targetSize, targetSize2) ? bitmap.getWidth() : BitmapConfigs.toDimension(targetSize.width, scaleType), Objects2.isSame(targetSize, targetSize2) ? bitmap.getHeight() : BitmapConfigs.toDimension(targetSize.height, scaleType), scaleType);
                if (computeScale == 1.0d) {
                    return bitmap;
                }
            }
        }
        // mutate gives this drawable its own state, so the temporary setBounds below does not
        // change other drawables that share its constant state.
        Drawable mutate = drawable.mutate();
        Bitmap.Config[] configArr = BitmapConfigs.allowedConfigs;
        BitmapDrawable bitmapDrawable = mutate instanceof BitmapDrawable ? (BitmapDrawable) mutate : null;
        Bitmap bitmap2 = bitmapDrawable == null ? null : bitmapDrawable.getBitmap();
        int width2 = bitmap2 == null ? mutate.getIntrinsicWidth() : bitmap2.getWidth();
        // A drawable with no intrinsic size, which reports 0 or a negative value, is rendered at
        // 512 pixels on that side.
        if (width2 <= 0) {
            width2 = 512;
        }
        BitmapDrawable bitmapDrawable2 = mutate instanceof BitmapDrawable ? (BitmapDrawable) mutate : null;
        Bitmap bitmap3 = bitmapDrawable2 == null ? null : bitmapDrawable2.getBitmap();
        if (bitmap3 == null) {
            intrinsicHeight = mutate.getIntrinsicHeight();
        } else {
            intrinsicHeight = bitmap3.getHeight();
        }
        if (intrinsicHeight <= 0) {
            intrinsicHeight = 512;
        }
        TargetSize targetSize3 = TargetSize.UNSPECIFIED;
        double computeScale2 = Dispatch.computeScale(width2, intrinsicHeight, Objects2.isSame(targetSize, targetSize3) ? width2 : BitmapConfigs.toDimension(targetSize.width, scaleType), Objects2.isSame(targetSize, targetSize3) ? intrinsicHeight : BitmapConfigs.toDimension(targetSize.height, scaleType), scaleType);
        // Both sides use the same factor and are rounded to the nearest pixel; for example, a
        // 100×50 source at scale 2.5 gives a 250×125 bitmap.
        int scaledWidth = kotlin.math.MathKt.roundToInt(width2 * computeScale2);
        int scaledHeight = kotlin.math.MathKt.roundToInt(computeScale2 * intrinsicHeight);
        // A HARDWARE bitmap cannot be the target of a Canvas, so that config and null both fall
        // back to ARGB_8888.
        Bitmap createBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, (config == null || config == Bitmap.Config.HARDWARE) ? Bitmap.Config.ARGB_8888 : config);
        // The original bounds are saved here and put back after drawing, so the caller's drawable
        // keeps its layout.
        Rect bounds = mutate.getBounds();
        int i2 = bounds.left;
        int i3 = bounds.top;
        int i4 = bounds.right;
        int i5 = bounds.bottom;
        mutate.setBounds(0, 0, scaledWidth, scaledHeight);
        mutate.draw(new Canvas(createBitmap));
        mutate.setBounds(i2, i3, i4, i5);
        return createBitmap;
    }
}
