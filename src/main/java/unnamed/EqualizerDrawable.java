package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

/**
 * The "now playing" equalizer that the launcher's radio item shows in place of its icon: vertical
 * bars in one colour that rise and fall while it runs; stopped, the bars keep the heights they had.
 */
public final class EqualizerDrawable extends Drawable implements Animatable {
    /** How many bars, and how many bar widths each gap takes. */
    public static final int BARS = 3;
    public static final float GAP = 0.5f;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Each bar's height as a share of the bounds' height. */
    public final float[] levels = {0.5f, 0.8f, 0.3f};
    public ValueAnimator animator;

    public EqualizerDrawable(int color) {
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        float barWidth = bounds.width() / (BARS + (BARS - 1) * GAP);
        for (int i = 0; i < BARS; i++) {
            float left = bounds.left + i * barWidth * (1 + GAP);
            float top = bounds.bottom - bounds.height() * levels[i];
            canvas.drawRect(left, top, left + barWidth, bounds.bottom, this.paint);
        }
    }

    /** Moves each bar along its own wave, so the bars do not rise together. */
    public void step() {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < BARS; i++) {
            double phase = now / (260.0 + 90.0 * i) + i * 1.7;
            this.levels[i] = 0.2f + 0.8f * (float) Math.abs(Math.sin(phase));
        }
        invalidateSelf();
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(1000L);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.addUpdateListener(animation -> step());
        this.animator = anim;
        anim.start();
    }

    @Override
    public void stop() {
        ValueAnimator anim = this.animator;
        this.animator = null;
        if (anim != null) {
            anim.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return this.animator != null;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
