/*
 * Draws a radial glow and, when AppGlobals.isEnabled() is true, five expanding wavy rings, all
 * driven by audio levels worked out inside onDraw. While the player is playing and ready, each
 * frame copies a block of recent samples from its event collector and runs a 512-point FFT. It
 * then feeds an overall level and 16 band levels into the analyzer. When no analysis happens in a
 * frame, those levels decay. onDraw schedules its own next frame while animating is set, the view
 * is shown and some level remains. startAnimation restarts the loop when the view is attached or
 * becomes visible.
 */
package studio.daldefen.ottnavigator.ui.radio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import studio.daldefen.ottnavigator.AppGlobals;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventCollector;
import unnamed.MathUtils;
import unnamed.PlayerManager;
import unnamed.SpectrumAnalyzer;
import unnamed.UiUtils;
import unnamed.VideoPlayerController2;

public final class RadioWavesView extends View {
    /**
     * centerX and centerY are fractions of the view's width and height, so the default of 0.5
     * places the centre in the middle of the view.
     */
    public float centerX;
    public float centerY;
    /**
     * This radius is in pixels, 80dp by default. The glow size, the inner radius of the rings and
     * their wobble are all scaled from it.
     */
    public float coreRadius;
    public final float density;
    public int accent;
    /**
     * This sets the outer ring radius as the distance to the farther edge × reach × 1.15.
     */
    public float reach;

    public final Paint ringPaint;
    public final Paint glowPaint;
    public final Path  ringPath;
    /**
     * The matrix maps the unit-radius gradient onto the glow circle at its current size and
     * position.
     */
    public final Matrix matrix;
    public final float[] phases;   // per-ring phase (0..1) as fraction of life cycle
    public final SpectrumAnalyzer spectrum;

    public boolean animating;
    /**
     * A value of 0 marks the first frame after a start, and that frame advances the rings by zero
     * time.
     */
    public long lastDrawTime;
    /**
     * This is the accent the glow shader was built with, so a change of accent triggers a rebuild.
     */
    public int shaderAccent;

    public RadioWavesView(Context context) {
        this(context, null, 2, null);
    }

    public RadioWavesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerX = 0.5f;
        centerY = 0.5f;
        coreRadius = UiUtils.dpToPx(80);
        reach = 0.9f;
        spectrum = new SpectrumAnalyzer();
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPath = new Path();
        accent = Color.WHITE;
        matrix = new Matrix();
        phases = new float[5];
        // The phases start evenly spaced at 0, 0.2, 0.4, 0.6 and 0.8, so the five rings are
        // staggered across their life cycle.
        for (int i = 0; i < 5; i++) {
            phases[i] = i / (float) 5;
        }
        density = getResources().getDisplayMetrics().density;
    }

    public RadioWavesView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public final void startAnimation() {
        // Calling this while already animating, or while the view is not shown, does nothing.
        // Resetting lastDrawTime means the first frame after a pause does not jump forward.
        if (animating || !isShown()) return;
        animating = true;
        lastDrawTime = 0L;
        postInvalidateOnAnimation();
    }

    public final float getCenterX() {
        return this.centerX;
    }

    public final void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public final float getCenterY() {
        return this.centerY;
    }

    public final void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public final float getCoreRadius() {
        return this.coreRadius;
    }

    public final void setCoreRadius(float coreRadius) {
        this.coreRadius = coreRadius;
    }

    public final float getReach() {
        return this.reach;
    }

    public final void setReach(float reach) {
        this.reach = reach;
    }

    public final void setAccent(int accent) {
        if (this.accent == accent) {
            return;
        }
        // Redraws only on a real change. The glow shader is rebuilt on the next draw because
        // shaderAccent no longer matches.
        this.accent = accent;
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing the flag means the next onDraw does not schedule another frame.
        this.animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityAggregated(boolean z) {
        super.onVisibilityAggregated(z);
        if (z) {
            startAnimation();
        } else {
            this.animating = false;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        float f;
        long uptimeMillis = SystemClock.uptimeMillis();
        long j = this.lastDrawTime;
        if (j == 0) {
            f = 0.0f;
        } else {
            // The frame time in seconds is capped at 0.1, so after a 500 ms stall the rings
            // advance as if only 100 ms had passed.
            f = Math.min(0.1f, ((float) (uptimeMillis - j)) / 1000.0f);
        }
        this.lastDrawTime = uptimeMillis;

        boolean active = PlayerManager.state == PlayerManager.PlaybackState.PLAYING;
        SpectrumAnalyzer spectrumAnalyzer = this.spectrum;
        boolean analyzed = false;
        if (active) {
            EventCollector eventCollector = null;
            VideoPlayerController2 videoPlayerController = PlayerManager.currentPlayer;
            if (videoPlayerController != null) {
                // A player that is not ready provides no collector, so no analysis runs this
                // frame.
                if (!(videoPlayerController.ready)) {
                    videoPlayerController = null;
                }
                if (videoPlayerController != null) {
                    eventCollector = videoPlayerController.eventCollector;
                }
            }
            if (eventCollector != null) {
                float[] fArr = spectrumAnalyzer.spectrumBins;
                int i = eventCollector.count;
                if (i > 0) {
                    boolean copied = false;
                    // Take the newest block of samples, lagging 300 ms behind the write position
                    synchronized (eventCollector.buffer) {
                        long j2 = eventCollector.writePos;
                        // The block starts count × 300 / 1000 samples plus one block length before
                        // writePos. For example, with count 48000 that is 14400 samples plus the
                        // block length.
                        long length = j2 - i * 300L / 1000L - fArr.length;
                        // The buffer is read as a 48000-entry ring through index mod 48000, so the
                        // start must be non-negative and no more than 48000 behind writePos.
                        if (length >= 0 && j2 - length <= 48000) {
                            int length2 = fArr.length;
                            for (int i2 = 0; i2 < length2; i2++) {
                                fArr[i2] = eventCollector.buffer[(int) ((length + ((long) i2)) % 48000)];
                            }
                            copied = true;
                        }
                    }
                    if (copied) {
                        float[] fArr2 = spectrumAnalyzer.spectrumBins;
                        int i2 = eventCollector.count;
                        // Band edges are recomputed only when count changes. f3 is count divided
                        // by 512, so with count 48000 each bin spans 93.75 Hz.
                        if (i2 != spectrumAnalyzer.counter) {
                            spectrumAnalyzer.counter = i2;
                            float f3 = ((float) i2) / 512.0f;
                            int i3 = 1;
                            for (int i4 = 0; i4 < 16; i4++) {
                                int i5 = i4 + 1;
                                // The upper edge of band i is 60 × 2^(7.5(i+1)/16) Hz converted to
                                // a bin and clamped to [start+1, 256], so every band keeps at
                                // least one bin and bin 0 is never used. With 93.75 Hz per bin,
                                // band 0 covers bin 1 only and band 15 ends at bin 115.
                                int clampInt = MathUtils.clampInt((int) (((float) Math.pow(2.0d, i5 * 7.5f / 16.0f)) * 60.0f / f3), i3 + 1, 256);
                                if (i3 > clampInt - 1) {
                                    i3 = clampInt - 1;
                                }
                                spectrumAnalyzer.bandIndices[i4] = i3;
                                spectrumAnalyzer.bandCounts[i4] = clampInt;
                                i3 = clampInt;
                            }
                        }
                        float f4 = 0.0f;
                        // Accumulates the sum of squares for the RMS and places the Hann-windowed
                        // samples in bit-reversed order. smoothedBins holds the real parts and
                        // peakHolds the imaginary parts, which start at zero.
                        for (int i6 = 0; i6 < 512; i6++) {
                            float f5 = fArr2[i6];
                            f4 += f5 * f5;
                            int i7 = spectrumAnalyzer.bitReverseTable[i6];
                            spectrumAnalyzer.smoothedBins[i7] = f5 * spectrumAnalyzer.hannWindow[i6];
                            spectrumAnalyzer.peakHolds[i7] = 0.0f;
                        }
                        // Radix-2 FFT over the 512 windowed samples
                        for (int i8 = 2; i8 <= 512; i8 *= 2) {
                            int i9 = i8 / 2;
                            // The twiddle index steps by 512 divided by the stage size, so every
                            // stage reads the same cos and sin tables.
                            int i10 = 512 / i8;
                            for (int i11 = 0; i11 < 512; i11 += i8) {
                                int i12 = i11 + i9;
                                int i13 = 0;
                                for (int i14 = i11; i14 < i12; i14++) {
                                    float f6 = spectrumAnalyzer.cosTable[i13];
                                    float f7 = spectrumAnalyzer.sinTable[i13];
                                    int i15 = i14 + i9;
                                    float f8 = spectrumAnalyzer.smoothedBins[i15];
                                    float f9 = spectrumAnalyzer.peakHolds[i15];
                                    float f10 = (f8 * f6) - (f9 * f7);
                                    float f11 = (f9 * f6) + (f8 * f7);
                                    spectrumAnalyzer.smoothedBins[i15] = spectrumAnalyzer.smoothedBins[i14] - f10;
                                    spectrumAnalyzer.peakHolds[i15] = spectrumAnalyzer.peakHolds[i14] - f11;
                                    spectrumAnalyzer.smoothedBins[i14] = spectrumAnalyzer.smoothedBins[i14] + f10;
                                    spectrumAnalyzer.peakHolds[i14] = spectrumAnalyzer.peakHolds[i14] + f11;
                                    i13 += i10;
                                }
                            }
                        }
                        // Adding 1e-9 keeps the logarithm finite on silence.
                        float sqrt = ((float) Math.sqrt((double) (f4 / 512.0f))) + 1.0E-9f;
                        // The overall level is 20·log10(RMS) with the range -42 to -8 dB mapped to
                        // 0 to 1. For example, an RMS of 0.1 gives -20 dB and about 0.65.
                        spectrumAnalyzer.updatePeak(-1, MathUtils.clamp((((float) Math.log((double) sqrt)) / SpectrumAnalyzer.LN_10 * 20.0f - -42.0f) / 34.0f, 0.0f, 1.0f));
                        for (int i16 = 0; i16 < 16; i16++) {
                            float f14 = 0.0f;
                            for (int i17 = spectrumAnalyzer.bandIndices[i16]; i17 < spectrumAnalyzer.bandCounts[i16]; i17++) {
                                f14 += (spectrumAnalyzer.peakHolds[i17] * spectrumAnalyzer.peakHolds[i17]) + (spectrumAnalyzer.smoothedBins[i17] * spectrumAnalyzer.smoothedBins[i17]);
                            }
                            // A band's magnitude is the RMS of its bins' complex magnitudes
                            // divided by 128.
                            float sqrt2 = ((float) Math.sqrt((double) (f14 / (spectrumAnalyzer.bandCounts[i16] - spectrumAnalyzer.bandIndices[i16])))) / 128.0f;
                            // Band i gets a tilt of i × 1.40625 dB that lifts the higher bands,
                            // and then -60 to -12 dB is mapped to 0 to 1.
                            spectrumAnalyzer.updatePeak(i16, MathUtils.clamp((((float) Math.log((double) (sqrt2 + 1.0E-9f))) / SpectrumAnalyzer.LN_10 * 20.0f + ((float) i16) / 16.0f * 3.0f * 7.5f - -60.0f) / 48.0f, 0.0f, 1.0f));
                        }
                        analyzed = true;
                    }
                }
            }
        }
        if (!analyzed) {
            int length5 = spectrumAnalyzer.peaks.length;
            for (int i = 0; i < length5; i++) {
                // The levels decay by 0.88 per frame rather than per second, so after 10 such
                // frames about 0.28 of a level remains.
                spectrumAnalyzer.peaks[i] *= 0.88f;
            }
            spectrumAnalyzer.lastGain *= 0.88f;
        }
        float f16 = this.spectrum.lastGain;
        boolean isEnabled = AppGlobals.isEnabled();
        float f17 = ((float) getWidth()) * this.centerX;
        float f18 = ((float) getHeight()) * this.centerY;
        Matrix matrix2 = this.matrix;
        Paint paint = this.glowPaint;
        // The glow's radius factor is 0.8 + 0.6·gain when enabled and 0.6 + 0.9·gain otherwise,
        // and the radius is coreRadius × (factor + 1.4). When enabled and silent that gives 2.2 ×
        // coreRadius.
        float f20 = !isEnabled ? 0.6f + (0.9f * f16) : 0.8f + (0.6f * f16);
        float f22 = this.coreRadius * (f20 + 1.4f);
        if (!(f22 <= 0.0f)) {
            if (paint.getShader() == null || this.shaderAccent != this.accent) {
                this.shaderAccent = this.accent;
                // The gradient is built once per accent at unit radius around the origin, with
                // stop alphas of 0.55, 0.18 and fully transparent. The matrix then scales it and
                // moves it into place.
                paint.setShader(new RadialGradient(0.0f, 0.0f, 1.0f, new int[]{withAlpha(this.accent, 0.55f), withAlpha(this.accent, 0.18f), 0}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP));
            }
            matrix2.setScale(f22, f22);
            matrix2.postTranslate(f17, f18);
            paint.getShader().setLocalMatrix(matrix2);
            // The glow's alpha runs from 140 in silence up to 255 at a gain of 1.
            paint.setAlpha(MathUtils.clampInt((int) ((f16 * 115.0f) + 140.0f), 0, 255));
            canvas.drawCircle(f17, f18, f22, paint);
        }
        if (isEnabled) {
            Paint paint2 = this.ringPaint;
            Path path = this.ringPath;
            float f24 = Math.max(f17, ((float) getWidth()) - f17);
            float f25 = Math.max(f18, ((float) getHeight()) - f18);
            // The outer ring radius is based on the larger of the distances to the farther
            // horizontal and vertical edges. For example, a centred view 1000 px wide with a reach
            // of 0.9 gives 500 × 0.9 × 1.15 = 517.5 px.
            float f27 = Math.max(f24, f25) * this.reach * 1.15f;
            float f23 = this.coreRadius * 1.04f;
            if (!(f27 <= f23)) {
                // Each ring's phase advances by 0.07 to 0.23 life cycles per second, scaled by
                // gain. At a gain of 0 a ring takes about 14 s to travel outward.
                float f28 = (0.07f + (0.16f * f16)) * f;
                float currentTimeMillis = uptimeMillis / 1000.0f;
                float[] peaks = this.spectrum.peaks;
                for (int i18 = 0; i18 < 5; i18++) {
                    float[] fArr3 = this.phases;
                    float f29 = (f28 + fArr3[i18]) % 1.0f;
                    fArr3[i18] = f29;
                    // The radius eases from 1.04 × coreRadius out to the outer radius using
                    // phase^0.85.
                    float f31 = ((float) Math.pow((double) f29, 0.85f)) * (f27 - f23) + f23;
                    float f30 = 1.0f - f29;
                    float pow = (float) Math.pow((double) f30, 1.6f);

                    // A ring's alpha fades in over the first eighth of its life and fades out as
                    // (1 − phase)^1.6, scaled by 0.28 + 0.6·gain. Rings below 0.01 are not drawn.
                    float f32 = (0.28f + (0.6f * f16)) * (Math.min(1.0f, 8.0f * f29) * pow);
                    if (!(f32 < 0.01f)) {
                        paint2.setColor(withAlpha(this.accent, f32));
                        // The stroke thins from 3.6dp when a ring is born to 1.2dp at the end of
                        // its life.
                        paint2.setStrokeWidth((1.2f + (2.4f * f30)) * this.density);
                        // The wobble amplitude grows from 5% to 27% of coreRadius as the ring
                        // expands.
                        float f33 = this.coreRadius * (0.05f + (0.22f * f29));
                        path.rewind();
                        // Each step is 5 degrees (0.08726646 rad). The 73rd point uses index 72 %
                        // 72 = 0, so the outline returns exactly to its start.
                        for (int i19 = 0; i19 < 73; i19++) {
                            float f34 = ((float) (i19 % 72)) * 0.08726646f;
                            float f35 = 0.0f;
                            for (int i20 = 0; i20 < 4; i20++) {
                                int i21 = i20 * 4;
                                // Term k is driven by the mean of peaks 4k to 4k+3 and puts k+2
                                // lobes around the ring. Its speed is 0.7 + 0.9k, with the
                                // direction of rotation alternating between terms. It is damped by
                                // 1 + 0.35k and offset by 1.7 rad per ring, so this needs at least
                                // 16 peaks.
                                float f36 = ((((peaks[i21] + peaks[i21 + 1]) + peaks[i21 + 2]) + peaks[i21 + 3]) / 4.0f) * ((float) Math.sin((double) ((((0.7f + (0.9f * ((float) i20))) * currentTimeMillis) * ((float) (i20 % 2 == 0 ? 1 : -1))) + (((float) (i20 + 2)) * f34) + (((float) i18) * 1.7f)))) / (1.0f + (0.35f * ((float) i20)));
                                f35 += f36;
                            }
                            float f37 = f31 + (f35 * f33);
                            float f38 = f17 + (((float) Math.cos((double) f34)) * f37);
                            float f39 = f18 + (f37 * ((float) Math.sin((double) f34)));
                            if (i19 == 0) {
                                path.moveTo(f38, f39);
                            } else {
                                path.lineTo(f38, f39);
                            }
                        }
                        path.close();
                        canvas.drawPath(path, paint2);
                    }
                }
            }
        }
        boolean z = false;
        // Frames keep going while playing, or while the gain or any peak is above 0.01, so after
        // playback stops the rings keep going until the decay finishes.
        if (active || f16 > 0.01f) {
            z = true;
        } else {
            float[] fArr4 = this.spectrum.peaks;
            int length6 = fArr4.length;
            int i13 = 0;
            while (true) {
                if (i13 >= length6) {
                    break;
                } else if (fArr4[i13] > 0.01f) {
                    z = true;
                    break;
                } else {
                    i13++;
                }
            }
        }
        if (this.animating && z && isShown()) {
            // The target is 30 fps when enabled and 12 fps otherwise, less the time this frame
            // took. For example, a 10 ms draw at 30 fps waits 33 − 10 = 23 ms. A remaining wait of
            // 4 ms or less falls back to the next animation frame.
            long uptimeMillis2 = (long) (1000 / (isEnabled ? 30 : 12)) - (SystemClock.uptimeMillis() - uptimeMillis);
            if (uptimeMillis2 > 4) {
                postInvalidateDelayed(uptimeMillis2);
            } else {
                postInvalidateOnAnimation();
            }
        } else {
            // Once the flag is cleared, only startAnimation restarts the frame loop, and setAccent
            // triggers a single redraw.
            this.animating = false;
        }
    }

    /**
     * Keeps the RGB of accent and replaces its alpha with the clamped fraction × 255. For example,
     * 0.55 gives 140.
     */
    public static int withAlpha(int accent, float aAlpha) {
        return (accent & 0xFFFFFF) | (((int) (MathUtils.clamp(aAlpha, 0.0f, 1.0f) * 255.0f)) << 24);
    }

}
