/*
 * Draws a grid of 3 rows by 4 columns of rounded tiles in one translucent color across the
 * drawable's bounds. The gaps and the corner radius are scaled from the bounds' width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class GridDrawable extends Drawable {
    public final Paint paint;
    public final RectF rect;
    public final GridConstantState constantState;


    public GridDrawable(int color) {
        Paint paint = new Paint(1);
        paint.setColor(color);
        // The base alpha of 30 out of 255 makes the tiles faint. setAlpha rescales against this
        // base.
        paint.setAlpha(30);
        this.paint = paint;
        this.rect = new RectF();
        this.constantState = new GridConstantState(color);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect rect = getBounds();
        // Five gaps of width d sit across four columns, and four gaps sit across three rows. For a
        // 400×300 bound: d=18, g=(400−90)/4=77.5, h=(300−72)/3=76, r=9.
        float d = rect.width() * 0.045f;
        float g = (rect.width() - d * 5f) / 4f;
        float h = (rect.height() - d * 4f) / 3f;
        float r = d / 2f;

        for (int rr = 0; rr < 3; rr++) {
            for (int cc = 0; cc < 4; cc++) {
                final float x = (rect.left + d) + (g + d) * cc;
                final float y = (rect.top + d) + (h + d) * rr;
                // One RectF is reused for all 12 tiles, so draw allocates nothing.
                this.rect.set(x, y, x + g, y + h);
                canvas.drawRoundRect(this.rect, r, r, paint);
            }
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        // The requested 0–255 alpha is mapped onto 0–30. For example, 255 gives 30 and 128 gives
        // 128*30/255=15 with integer division.
        paint.setAlpha(alpha * 30 / 0xFF);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final Drawable.ConstantState getConstantState() {
        return constantState;
    }
}
