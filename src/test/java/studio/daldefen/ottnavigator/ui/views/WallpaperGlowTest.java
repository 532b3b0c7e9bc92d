/*
 * Checks two behaviours of the wallpaper glow view under Robolectric: looking up a glow mode by
 * its id string, and that removing the view from its parent clears its attached flag and stops a
 * running animation.
 */
package studio.daldefen.ottnavigator.ui.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The config runs the test with a plain Application instead of the one the manifest names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WallpaperGlowTest {

    /** The glow_mode setting picks a mode by id; blank or unknown names mean no glow. */
    @Test
    public void settingNamesTheMode() {
        // The assertion checks identity, so looking up NORMAL's own id must return that same
        // constant.
        assertSame(WallpaperGlow.GlowMode.NORMAL, WallpaperGlow.GlowMode.ModeLookup.find(WallpaperGlow.GlowMode.NORMAL.id));
        assertNull(WallpaperGlow.GlowMode.ModeLookup.find(""));
        assertNull(WallpaperGlow.GlowMode.ModeLookup.find("no-such-mode"));
        // Null input must give null rather than throw.
        assertNull(WallpaperGlow.GlowMode.ModeLookup.find(null));
    }

    /** Leaving the window stops the animation, so a reset only restarts it once attached again. */
    @Test
    public void detachingStopsTheAnimation() {
        // setup() takes the activity through create, start and resume, so it has a live window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        WallpaperGlow glow = new WallpaperGlow(activity);
        // The parent is already the content view, so adding the glow attaches it to the window.
        parent.addView(glow);
        assertTrue(glow.attached);
        glow.setAnimating(true);
        assertTrue(glow.isAnimating());
        // The test never calls setAnimating(false), so detaching alone must turn the animation
        // off.
        parent.removeView(glow);
        assertFalse(glow.attached);
        assertFalse(glow.isAnimating());
    }
}
