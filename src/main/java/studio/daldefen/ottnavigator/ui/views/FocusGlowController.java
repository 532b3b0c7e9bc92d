/*
 * Shows an animated glow on one focused view at a time. GlowDrawable sits in that view's overlay
 * and paints two soft spots of one color inside its rounded bounds. onFrame runs on the
 * main-thread handler about every 41 ms and advances the spots' phase and the shared progress
 * brightness. It ramps brightness up after a start, or down after a first soft stopGlow, and calls
 * stopGlow(true) once brightness reaches 0. stopGlow cancels pending frames, takes the drawable
 * out of the overlay and drops the attach listener. target and drawable are null whenever no glow
 * is shown.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.DelayedTaskRunnable;
import unnamed.GlowFrameRunnable;

/** Анимированное свечение, которое рисуется в оверлее вью. */
public final class FocusGlowController {

    public boolean enabled;

    public final BaseActivity host;
    /** Set while the activity is resumed: only then does the idle countdown start a glow. */
    public boolean running;
    /**
     * Bound to the main looper, so frames are drawn and the glow is removed on the UI thread.
     */
    public final Handler handler;

    public View target;
    public GlowDrawable drawable;

    public long startTime;
    /**
     * Uptime of the previous frame; each frame measures its elapsed time from here.
     */
    public long lastFrameTime;
    /**
     * Animation time scaled by mode.speed; it grows only while frames run, so the motion resumes
     * where it stopped.
     */
    public long phaseMs;

    public WallpaperGlow.GlowMode mode;

    /**
     * 0..1 – общая яркость: прогрев при появлении и затухание перед остановкой. Анимируется
     * покадрово.
     */
    public float progress;
    /**
     * Set by the first soft stopGlow; while it is true, onFrame lowers progress instead of raising
     * it.
     */
    public boolean fadingOut;

    public final DelayedTaskRunnable startRunnable;
    public final GlowFrameRunnable frameRunnable;
    public final View.OnAttachStateChangeListener attachListener;

    public FocusGlowController(BaseActivity owner) {
        this.host = owner;
        handler = new Handler(Looper.getMainLooper());
        startTime = SystemClock.uptimeMillis();
        startRunnable = new DelayedTaskRunnable(2, this);
        mode = WallpaperGlow.GlowMode.NORMAL;
        progress = 1f;
        frameRunnable = new GlowFrameRunnable(0, this);
        attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public final void onViewAttachedToWindow(View view) {}

            @Override
            public final void onViewDetachedFromWindow(View view) {
                // A view that leaves the window loses its glow at once, so no frames keep being
                // posted for it.
                stopGlow(true);
            }
        };
    }

    /** Свечение уместно только на видимой сфокусированной вью со stateful-фоном вне touch-режима. */
    public static boolean canGlow(View view) {
        if (view.isFocused() && view.isAttachedToWindow() && view.isShown() && !view.isInTouchMode()
                && view.getWidth() > 0 && view.getHeight() > 0) {
            Drawable background = view.getBackground();
            if (background != null && background.isStateful()) {
                return true;
            }
        }
        return false;
    }

    public final void onFrame() {
        GlowDrawable drawable = this.drawable;
        if (drawable == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float elapsed = now - lastFrameTime;
        lastFrameTime = now;
        // The cast drops fractions: a speed of 0.5 over a 41 ms frame adds 20 ms, not 20.5 ms.
        phaseMs = phaseMs + (long) (mode.speed * elapsed);

        float next;
        if (fadingOut) {
            // It takes 3000 ms to go from 1 to 0, so each 41 ms frame subtracts about 0.0137.
            next = progress - elapsed / 3000f;
        } else {
            // It takes 1500 ms to go from 0 to 1, and the value is clamped at 1.
            next = Math.min(1f, elapsed / 1500f + progress);
        }
        progress = next;
        if (fadingOut && next <= 0f) {
            fadingOut = false;
            // Ends through the immediate path; the soft path would only set fadingOut again.
            stopGlow(true);
            return;
        }
        drawable.phase = phaseMs / 1000.0;
        drawable.alpha = next;
        drawable.invalidateSelf();
        // The frame reposts itself. The chain ends only when stopGlow removes the callback or the
        // drawable is gone.
        handler.postDelayed(frameRunnable, 41L);
    }

    public final void stopGlow(boolean immediate) {
        View target = this.target;
        if (target == null) {
            return;
        }
        // Первый мягкий вызов только запускает затухание; повторный или немедленный снимает свечение.
        if (!immediate && !fadingOut) {
            fadingOut = true;
            return;
        }
        // Pending frames are cancelled before the fields are cleared, so no frame is queued after
        // the glow is gone.
        handler.removeCallbacks(frameRunnable);
        GlowDrawable drawable = this.drawable;
        if (drawable != null) {
            target.getOverlay().remove(drawable);
        }
        target.removeOnAttachStateChangeListener(attachListener);
        this.drawable = null;
        this.target = null;
        fadingOut = false;
    }

    /**
     * The controller sets phase, in seconds of scaled time, and alpha, a 0..1 brightness. The
     * framework setAlpha has no effect on it.
     */
    public static final class GlowDrawable extends Drawable {
        public final Paint paint;
        public final Matrix matrix;
        public final float cornerRadius;
        public final List<Shader> shaders;
        public final Path clipPath;
        public final RectF bounds;

        public double phase;
        public float alpha;

        public GlowDrawable(float cornerRadius, float amount, int color) {
            this.cornerRadius = cornerRadius;

            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.matrix = new Matrix();
            this.clipPath = new Path();
            this.bounds = new RectF();

            // Пара пятен одного цвета с разной яркостью; каждое движется по своей фигуре Лиссажу.
            this.shaders = Arrays.asList(new Shader[]{
                    createGlowShader(amount, 0.20f, color),
                    createGlowShader(amount, 0.14f, color)});
        }

        @Override
        public final void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // An alpha of 0, as at the end of a fade, draws nothing.
            if (bounds.isEmpty() || alpha <= 0f) {
                return;
            }

            float w = bounds.width();
            float h = bounds.height();

            this.bounds.set(bounds);
            clipPath.rewind();
            clipPath.addRoundRect(this.bounds, cornerRadius, cornerRadius, Path.Direction.CW);

            int saveCount = canvas.save();
            canvas.clipPath(clipPath);

            // The paint alpha scales the shader's own alpha: 0.5 gives 127.
            int paintAlpha = (int) (255 * alpha);
            paint.setAlpha(paintAlpha);

            // Для вытянутых карточек (стороны отличаются вдвое и больше) радиус пятна больше.
            float gw = Math.min(w, h);
            float gh = Math.max(w, h);
            // 200x100 bounds give gw 100 and gh 200 ≥ 200, so the radius is 90; 150x100 bounds
            // give 55.
            float radius = gw * (gh >= gw * 2f ? 0.90f : 0.55f);

            for (int i = 0; i < shaders.size(); i++) {

                Shader shader = shaders.get(i);

                // The periods are in seconds of phase. Spot 0 cycles in 13 s across and 11 s down,
                // spot 1 in 17 s and 7 s.
                double periodX = i == 0 ? 13.0 : 17.0;
                double periodY = i == 0 ? 11.0 : 7.0;

                double px = phase * (2.0 * Math.PI) / periodX;
                double py = phase * (2.0 * Math.PI) / periodY;

                // x spans from -0.05w to 1.05w, so a centre can sit just outside the clip, and y
                // spans from 0.05h to 0.95h. The offsets 2.4*i and 1.3*i keep the two spots apart.
                float x = (float) ((Math.sin(2.4 * i + px) * 0.55 + 0.5) * w);
                float y = (float) ((Math.sin(i * 1.3 + py) * 0.45 + 0.5) * h);

                // Scales the radius between 0.85 and 1.15; both spots breathe with a 24 s period
                // (13+11 and 17+7).
                float breath = (float) Math.sin(phase * (2.0 * Math.PI) / (periodX + periodY)) * 0.15f + 1f;
                float spotRadius = Math.max(breath * radius, 1f);

                // The shader is a unit circle at the origin; scaling and then translating
                // stretches it to this spot's centre and radius.
                matrix.setScale(spotRadius, spotRadius);
                matrix.postTranslate(bounds.left + x, bounds.top + y);

                shader.setLocalMatrix(matrix);
                paint.setShader(shader);

                canvas.drawCircle(bounds.left + x, bounds.top + y, spotRadius, paint);
            }

            canvas.restoreToCount(saveCount);
        }

        /**
         * The first stop (edgeAlpha) is the centre alpha, maxAlpha*amount*255 capped at 255; the
         * middle stop has a third of it. With amount 1, maxAlpha 0.20 gives 51 and 17, and 0.14
         * gives 35 and 11.
         */
        public static final RadialGradient createGlowShader(float amount, float maxAlpha, int color) {
            int edgeAlpha = Math.min(255, (int) (maxAlpha * amount * 255));
            int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
            return new RadialGradient(
                    0f, 0f, 1f,
                    new int[]{ Color.argb(edgeAlpha, r, g, b), Color.argb(edgeAlpha / 3, r, g, b), Color.argb(0, r, g, b) },
                    new float[]{ 0f, 0.5f, 1f },
                    Shader.TileMode.CLAMP);
        }

        @Override
        public final int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public final void setAlpha(int alpha) {
            // no-op: яркость задаётся полем alpha
        }

        @Override
        public final void setColorFilter(ColorFilter colorFilter) {}
    }

}
