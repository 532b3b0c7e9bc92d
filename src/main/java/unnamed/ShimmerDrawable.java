/*
 * Drawable that scales a bitmap to its bounds and overlays a horizontal gradient strip on the left
 * 15% of the bounds. The strip fades from the overlay color at full alpha to the same color at
 * zero alpha. A HARDWARE bitmap drawn on a software canvas is replaced by an ARGB_8888 copy, made
 * once and cached. The gradient shader is rebuilt only when a key made from the bounds' left edge
 * and the strip width changes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class ShimmerDrawable extends Drawable {

  /**
   * The alpha bits of this color are ignored, because draw forces them to fully opaque.
   */
  public final int overlayColor;
  public final Bitmap bitmap;
  public final Paint bitmapPaint;
  public final Paint gradientPaint;
  /**
   * Key of the gradient shader currently set on gradientPaint. It starts at -1 from the
   * constructor.
   */
  public int lastShimmerKey;
  /**
   * Lazily made software copy of a HARDWARE bitmap, reused on later draws; it stays null if no
   * copy is ever needed.
   */
  public Bitmap softwareCopy;

  @Override
  public final void setAlpha(int value) {
    this.bitmapPaint.setAlpha(value);
    this.gradientPaint.setAlpha(value);
  }

  @Override
  public final void setColorFilter(ColorFilter cf) {
    // Only the bitmap paint gets the filter, so the gradient strip is drawn unfiltered.
    this.bitmapPaint.setColorFilter(cf);
  }

  @Override
  public final void draw(Canvas canvas) {
    Rect bounds = this.getBounds();
    if (!bounds.isEmpty()) {
      Bitmap source = this.bitmap;
      if (!source.isRecycled()) {
        Bitmap blurredBitmap;
        Bitmap.Config cfg = source.getConfig();
        Bitmap.Config hardwareCfg = Bitmap.Config.HARDWARE;
        // A HARDWARE-config bitmap can only be drawn on a hardware-accelerated canvas, so a
        // software canvas gets the cached ARGB_8888 copy instead.
        if (cfg != hardwareCfg || canvas.isHardwareAccelerated()) {
          blurredBitmap = source;
        } else {
          Bitmap innerBitmap = this.softwareCopy;
          if (innerBitmap == null) {
            innerBitmap = source.copy(Bitmap.Config.ARGB_8888, false);
            this.softwareCopy = innerBitmap;
          }
          blurredBitmap = innerBitmap;
        }
        canvas.drawBitmap(blurredBitmap,  null, bounds,  this.bitmapPaint);
        // Example: with bounds 200 wide starting at left 10, width is (int) 30.0 = 30 and the key
        // is 10*31+30 = 340.
        int width = (int) (bounds.width() * 0.15f);
        int key = bounds.left * 31 + width;
        if (this.lastShimmerKey != key) {
          Paint paint = this.gradientPaint;

          int left = bounds.left;
          int gradientEnd = left + width;
          // -16777216 is 0xFF000000, which sets the alpha to 255. colors[1] keeps the RGB bits
          // with alpha 0, so the gradient fades out in the same hue.
          int opaqueColor = -16777216 | this.overlayColor;

          int[] colors = new int[2];
          colors[0] = opaqueColor;
          colors[1] = 0xffffff & opaqueColor;

          // The gradient runs along x from left to left+width, and CLAMP holds the end colors
          // beyond that span.
          LinearGradient shader = new LinearGradient(left,  0.0f, gradientEnd,  0.0f, colors, null, Shader.TileMode.CLAMP);

          paint.setShader(shader);
          this.lastShimmerKey = key;
        }
        // The strip spans the full height of the bounds and the same width the shader was built
        // for.
        canvas.drawRect((float) bounds.left, (float) bounds.top, (float) (bounds.left + width), (float) bounds.bottom, this.gradientPaint);
      }
    }
  }

  @Override
  public final int getIntrinsicHeight() {
    return this.bitmap.getHeight();
  }

  @Override
  public final int getIntrinsicWidth() {
    return this.bitmap.getWidth();
  }

  @Override
  public final int getOpacity() {
    // -3 is PixelFormat.TRANSLUCENT.
    return -3;
  }

  public ShimmerDrawable(Bitmap bitmap, int overlayColor) {
    super();
    this.bitmap = bitmap;
    this.overlayColor = overlayColor;
    // 3 combines ANTI_ALIAS_FLAG (1) and FILTER_BITMAP_FLAG (2), so the bitmap is smoothed when
    // scaled.
    this.bitmapPaint = new Paint(3);
    this.gradientPaint = new Paint();
    int i = -1;
    this.lastShimmerKey = i;
  }
}
