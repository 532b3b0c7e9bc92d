/*
 * Blends two drawables over time. The first draw or start() stamps startTime. Each later draw
 * turns the elapsed uptime into a progress fraction, which sets the end's alpha and, with
 * fadeStart, the start's inverse alpha, and it keeps invalidating itself until the fraction
 * reaches 1. Children are laid out again on every bounds change, and their invalidate and schedule
 * requests are passed on through this drawable's own callback.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Fades from start to end over durationMillis once started (it starts itself on its first draw).
 * Each of the two is laid into the bounds by scale, centred: FIT shows it whole, FILL covers the
 * bounds. With fadeStart false the start stays opaque under the end as it comes in. Either may be
 * null; once the fade is over only end is drawn.
 */
public final class CrossfadeDrawable extends Drawable implements Animatable, Drawable.Callback {
    public final Drawable start;
    public final Drawable end;
    public final ScaleType scale;
    public final int durationMillis;
    public final boolean fadeStart;
    /**
     * -1 marks a fade that has not started; start() sets it only while it is still -1, so a second
     * call does not restart the fade.
     */
    private long startTime = -1L;
    private boolean done;
    private int alpha = 255;

    public CrossfadeDrawable(Drawable start, Drawable end, ScaleType scale, int durationMillis, boolean fadeStart) {
        // Rejecting zero and negative values keeps progress() from dividing by zero or running
        // backwards.
        if (durationMillis <= 0) {
            throw new IllegalArgumentException("durationMillis must be > 0.");
        }
        // mutate() keeps the alpha and color filter set on the children from changing other
        // drawables that share their constant state.
        this.start = start != null ? start.mutate() : null;
        this.end = end != null ? end.mutate() : null;
        this.scale = scale;
        this.durationMillis = durationMillis;
        this.fadeStart = fadeStart;
        if (this.start != null) {
            this.start.setCallback(this);
        }
        if (this.end != null) {
            this.end.setCallback(this);
        }
    }

    /** How far the fade is, 0 to 1. */
    public final float progress() {
        if (done) {
            return 1f;
        }
        if (startTime < 0L) {
            return 0f;
        }
        // With durationMillis 300, the result is 0.5 at 150 ms after start and clamps to 1 at 450
        // ms.
        return Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) durationMillis);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!done && startTime < 0L) {
            start();
        }
        float progress = progress();
        // Once set, done never clears, so later draws skip the start drawable and stop requesting
        // frames.
        if (progress >= 1f) {
            done = true;
        }
        if (!done && start != null) {
            // With alpha 255 and progress 0.25, a fading start gets 191 and the end gets 63.
            int startAlpha = fadeStart ? (int) ((1f - progress) * alpha) : alpha;
            drawChild(canvas, start, startAlpha);
        }
        if (end != null) {
            drawChild(canvas, end, (int) (progress * alpha));
        }
        // Each draw asks for the next frame while the fade runs; this is what advances the
        // animation, since no timer is used.
        if (!done) {
            invalidateSelf();
        }
    }

    private void drawChild(Canvas canvas, Drawable child, int childAlpha) {
        // The child's own alpha is put back after drawing, so the blended value does not stay on
        // it.
        int saved = child.getAlpha();
        child.setAlpha(childAlpha);
        child.draw(canvas);
        child.setAlpha(saved);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (start != null) {
            layout(start, bounds);
        }
        if (end != null) {
            layout(end, bounds);
        }
    }

    /** Centres child in bounds at the size that scale gives it. */
    private void layout(Drawable child, Rect bounds) {
        int width = child.getIntrinsicWidth();
        int height = child.getIntrinsicHeight();
        // A child with no intrinsic size, such as a plain color, simply fills the bounds.
        if (width <= 0 || height <= 0) {
            child.setBounds(bounds);
            return;
        }
        float sx = bounds.width() / (float) width;
        float sy = bounds.height() / (float) height;
        // A 100x50 child in 200x200 bounds gives sx 2 and sy 4. FIT takes 2, so the child is
        // 200x100 with top 50. FILL takes 4, so it is 400x200 with left -100 and spills past the
        // bounds.
        float factor = scale == ScaleType.FIT ? Math.min(sx, sy) : Math.max(sx, sy);
        int w = Math.round(width * factor);
        int h = Math.round(height * factor);
        int left = bounds.left + (bounds.width() - w) / 2;
        int top = bounds.top + (bounds.height() - h) / 2;
        child.setBounds(left, top, left + w, top + h);
    }

    @Override
    public int getIntrinsicWidth() {
        // The result is -1, meaning no intrinsic size, only when both children are null or lack
        // one.
        return Math.max(start != null ? start.getIntrinsicWidth() : -1, end != null ? end.getIntrinsicWidth() : -1);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.max(start != null ? start.getIntrinsicHeight() : -1, end != null ? end.getIntrinsicHeight() : -1);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (start != null) {
            start.setColorFilter(colorFilter);
        }
        if (end != null) {
            end.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!done && startTime < 0L) {
            startTime = SystemClock.uptimeMillis();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        // stop() jumps straight to the finished state, showing only end, rather than pausing
        // mid-fade.
        done = true;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return startTime >= 0L && !done;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
