/*
 * Draws a centred red disc inside a ring of ringColor, with a diameter of sizeFraction of the
 * smaller side of the bounds. When pulsing is on, a callback is attached and
 * AppGlobals.isEnabled() holds, the disc's alpha oscillates between 30% and 100% every 1.6 s.
 * During that time draw schedules run() 100 ms later to invalidate again. The pulse stops
 * pulseDuration ms after the first pulsing frame, unless pulseDuration is 0.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import studio.daldefen.ottnavigator.AppGlobals;

/** Красный круг в цветном кольце; при включённой пульсации мигает, пока у него есть callback. */
public final class PulseRingDrawable extends Drawable implements Runnable {
    public static final int STABLE = 0;

    public static final class Companion {}

    public final boolean pulsing;
    public final float sizeFraction;
    public final long pulseDuration;
    public final Paint paint;
    public final int ringColor;
    /**
     * Set on the first pulsing draw and only while it is 0, so the time limit counts once per
     * instance.
     */
    public long pulseStart;
    /**
     * Overall alpha; it scales both the disc and the ring.
     */
    public int alpha = 0xff;

    public PulseRingDrawable(
        float sizeFraction,
        int ringColor,
        int flags,
        boolean pulsing
    ) {
        this.ringColor = ringColor;
        this.pulsing = pulsing;

        // Биты flags: 4 — размер по умолчанию (0,8), 8 — пульсация без ограничения по времени.
        this.sizeFraction = (flags & 4) != 0 ? 0.8F : sizeFraction;
        this.pulseDuration = (flags & 8) != 0 ? 0L : 15_000L;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override public final void setAlpha(int alpha) { this.alpha = alpha; invalidateSelf(); }
    @Override public final void setColorFilter(ColorFilter colorFilter) { paint.setColorFilter(colorFilter); }
    @Override public final int getOpacity() { return PixelFormat.TRANSLUCENT; }
    @Override public final int getAlpha() { return alpha; }

    @Override
    public final void run() {
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas c) {
        Rect b = getBounds();
        // Worked example: 50x40 bounds at 0.8 give S 32, r 16, stroke 3.52 and an inner disc of
        // radius 12.48.
        float S = Math.min(b.width(), b.height()) * sizeFraction;
        float r = S / 2;
        if (r <= 0) {
            return;
        }
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();

        float stroke = Math.max(r * .22f, 1);
        float inner = r - stroke;
        long now = SystemClock.uptimeMillis();
        long period = 1600;

        // Пульсация яркости с периодом 1,6 с, ограниченная pulseDuration (0 — без ограничения).
        boolean zooming = pulsing && getCallback() != null && AppGlobals.isEnabled();
        if (zooming && pulseDuration > 0) {
            if (pulseStart == 0) {
                pulseStart = now;
            }
            zooming = now - pulseStart < pulseDuration;
        }
        // At 0 ms into the period the cosine is 1 and k = 1; at 800 ms it is -1 and k = 0.3.
        float k = zooming ? ((float) Math.cos(now % period / (float) period * 6.283185307179586) * .5f + .5f) * .7f + .3f : 1f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffe53935);
        paint.setAlpha((int)(alpha * k));
        c.drawCircle(cx, cy, inner, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(ringColor);
        // setColor resets the alpha, so the ring's own alpha is reapplied scaled by the
        // drawable's: 0x80 with alpha 255 stays 128.
        paint.setAlpha(Color.alpha(ringColor) * alpha / 0xff);
        // Centring the stroke at r - stroke/2 puts its outer edge exactly at r.
        c.drawCircle(cx, cy, r - stroke / 2, paint);

        if (zooming) {
            // Следующий кадр через 100 мс.
            unscheduleSelf(this);
            scheduleSelf(this, now + 100);
        }
    }
}
