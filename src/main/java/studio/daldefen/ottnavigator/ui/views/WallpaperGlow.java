package studio.daldefen.ottnavigator.ui.views;

import unnamed.Action;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The soft glow behind the main screen: a radial gradient through the wallpaper's colours that
 * drifts slowly while it animates. Without colours (they are cleared when the wallpaper changes)
 * nothing is drawn. enabled is the user's setting; a disabled glow is hidden.
 */
public class WallpaperGlow extends View {
    /** How the glow moves; the setting Prefs.glowMode holds a mode's id. */
    public enum GlowMode {
        NORMAL("normal", 1.0f);

        public static final List<GlowMode> entries = Collections.unmodifiableList(Arrays.asList(values()));
        public static final Iterable<GlowMode> modes = entries;
        public static final ModeLookup lookup = new ModeLookup();

        public final String id;
        /** How fast the animation clock runs compared to real time. */
        public final float speed;
        /** How strong the focus glow (FocusGlowController) is drawn: 1 is its full strength, the plain value of the one mode. */
        public final float intensity = 1.0f;
        /** The mode's name as the settings list shows it. */
        public final Action<String> labelProvider;
        public final Action<String> provider;

        GlowMode(String id, float speed) {
            this.id = id;
            this.speed = speed;
            this.labelProvider = () -> id;
            this.provider = labelProvider;
        }

        public static final class ModeLookup {
            /** The mode with this id, or null for a blank or unknown name. */
            public static GlowMode find(String name) {
                if (name == null) {
                    return null;
                }
                for (GlowMode mode : entries) {
                    if (mode.id.equals(name)) {
                        return mode;
                    }
                }
                return null;
            }
        }
    }

    /** One full drift of the glow's centre, in ms of the animation clock. */
    private static final long PERIOD_MS = 20000L;

    public boolean enabled = true;
    public boolean attached;
    public List<Integer> colors = new ArrayList<>();
    public GlowMode mode = GlowMode.NORMAL;
    private boolean animating;
    private long lastFrame;
    private long phaseMs;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WallpaperGlow(Context context) {
        super(context);
    }

    public static void refresh(WallpaperGlow glow) {
        glow.refresh();
    }

    /** Redraws with the current colours. */
    public void refresh() {
        invalidate();
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setAnimating(boolean animating) {
        if (this.animating == animating) {
            return;
        }
        this.animating = animating;
        lastFrame = SystemClock.uptimeMillis();
        if (animating) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        setAnimating(false);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (!enabled || colors.isEmpty() || width == 0 || height == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (animating) {
            phaseMs += (long) (mode.speed * (now - lastFrame));
        }
        lastFrame = now;
        double angle = 2 * Math.PI * (phaseMs % PERIOD_MS) / PERIOD_MS;
        float cx = width * (0.5f + 0.25f * (float) Math.cos(angle));
        float cy = height * (0.5f + 0.25f * (float) Math.sin(angle));
        int[] stops = new int[Math.max(2, colors.size() + 1)];
        for (int i = 0; i < stops.length - 1; i++) {
            stops[i] = colors.get(Math.min(i, colors.size() - 1));
        }
        stops[stops.length - 1] = stops[stops.length - 2] & 0x00ffffff;
        paint.setShader(new RadialGradient(cx, cy, Math.max(width, height) * 0.75f, stops, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, paint);
        if (animating) {
            postInvalidateOnAnimation();
        }
    }
}
