/*
 * Holds one snapshot of window insets (cutout, caption, tappable element, bars, gestures, ime)
 * plus a bottom rounded-corner radius, built from WindowInsetsCompat by the nested helper.
 * computeInsets merges selected parts of a snapshot into a single Insets value. applyPadding then
 * adds such a value to a view's original padding. That original padding is saved once in a view
 * tag, so repeated inset passes replace the earlier result instead of stacking on it.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.graphics.Rect;
import android.os.Build;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.DisplayCutoutCompat;
import unnamed.EmptyList;
import androidx.core.view.WindowInsetsCompat;
import unnamed.IterableUtils;
import unnamed.Objects2;
import unnamed.UiUtils;
import androidx.core.graphics.Insets;

public final class SafeArea {

    public final Insets cutout;
    public final List<Rect> cutoutRects;
    public final Insets caption;
    public final Insets taskbar;
    public final Insets bars;
    public final Insets gestures;
    public final Insets ime;
    public final int corner;

    public SafeArea(Insets cutout, List<Rect> cutoutRects, Insets caption, Insets taskbar,
                    Insets bars, Insets gestures, Insets ime, int corner) {
        this.cutout = cutout;
        this.cutoutRects = cutoutRects;
        this.caption = caption;
        this.taskbar = taskbar;
        this.bars = bars;
        this.gestures = gestures;
        this.ime = ime;
        this.corner = corner;
    }

    public static final class SafeAreaHelper {
        /**
         * Copies each cutout bounding rect into a new Rect, so the snapshot keeps its own objects.
         * When there is no cutout or no rect list, it uses the shared empty list.
         */
        public static SafeArea fromWindowInsets(WindowInsetsCompat windowInsets) {
            WindowInsetsCompat impl = windowInsets;
            DisplayCutoutCompat displayCutout = impl.getDisplayCutout();
            List<Rect> boundingRects;
            List cutoutRects;
            if (displayCutout != null && (boundingRects = displayCutout.getBoundingRects()) != null) {
                Iterable<Rect> it = (Iterable<Rect>) boundingRects;
                ArrayList<Rect> copies = new ArrayList<>(IterableUtils.sizeOrDefault(it, 10));
                cutoutRects = copies;
                for (Rect rect : it) {
                    copies.add(new Rect(rect));
                }
            } else {
                cutoutRects = EmptyList.INSTANCE;
            }
            int corner = 0;
            // Corner radii exist only from API 31; on older versions, or if any call throws, the
            // corner stays 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    WindowInsets insets = windowInsets.toWindowInsets();
                    RoundedCorner roundedCorner;
                    int br = insets != null && (roundedCorner = insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT)) != null ? roundedCorner.getRadius() : 0;
                    RoundedCorner roundedCorner2;
                    int bl = insets != null && (roundedCorner2 = insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT)) != null ? roundedCorner2.getRadius() : 0;
                    // Uses the larger bottom radius, e.g. bottom-right 40 and bottom-left 32 give
                    // 40; a missing corner counts as 0.
                    corner = Math.max(br, bl);
                } catch (Throwable ignored) {
                }
            }
            // Inset type masks: display cutout, caption bar, tappable element, system bars, system gestures, ime
            return new SafeArea(impl.getInsets(128), cutoutRects, impl.getInsets(4), impl.getInsets(64),
                    impl.getInsets(519), impl.getInsets(16), impl.getInsets(8), corner);
        }

        /**
         * Adds safeInsets to the view's base padding, not its current padding. The base is read
         * from the tag on the first call and stored there. So with a base left of 16 and an inset
         * left of 24, every call yields 40 rather than growing to 64, 88 and so on.
         */
        public static void applyPadding(View view, Insets safeInsets) {
            int l;
            int t;
            int r;
            int b;
            SafeArea safeArea = SafeArea.DEFAULT;
            Object tag = view.getTag(R.id.safe_area_base);
            // A tag that is not an int[] is treated as absent and overwritten with the current
            // padding.
            int[] it = tag instanceof int[] ? ((int[]) tag) : null;
            if (it == null) {
                int[] p1 = new int[]{view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
                view.setTag(R.id.safe_area_base, p1);
                it = p1;
            }

            l = (it)[0];
            t = (it)[1];
            r = (it)[2];
            b = (it)[3];


            int newLeft = l + safeInsets.left;
            int newTop = t + safeInsets.top;
            int newRight = r + safeInsets.right;
            int newBottom = b + safeInsets.bottom;

            // setPadding is skipped when nothing changed, which avoids a needless relayout on
            // every inset dispatch.
            if ((view.getPaddingLeft() != newLeft) || (view.getPaddingTop() != newTop) || (view.getPaddingRight() !=
                    newRight) || (view.getPaddingBottom() != newBottom)) {
                view.setPadding(newLeft, newTop, newRight, newBottom);
            }
        }
    }

    @Override
    public String toString() {
        return "SafeArea(cutout=" + this.cutout + " " + this.cutoutRects + ", caption=" + this.caption
                + ", taskbar=" + this.taskbar + ", bars=" + this.bars + ", gestures=" + this.gestures + ", ime="
                + this.ime + ", corner=" + this.corner + ")";
    }

    /**
     * Hashes only cutout and bars; equal snapshots share those fields, so this stays consistent
     * with equals.
     */
    @Override
    public int hashCode() {
        int hash = this.cutout.hashCode();
        return (hash * 31) + this.bars.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SafeArea)) {
            return false;
        }
        SafeArea safeArea = (SafeArea) other;
        return Objects2.areEqual(this.cutout, safeArea.cutout)
                && Objects2.areEqual(this.cutoutRects, safeArea.cutoutRects)
                && Objects2.areEqual(this.caption, safeArea.caption)
                && Objects2.areEqual(this.taskbar, safeArea.taskbar)
                && Objects2.areEqual(this.bars, safeArea.bars)
                && Objects2.areEqual(this.gestures, safeArea.gestures)
                && Objects2.areEqual(this.ime, safeArea.ime)
                && this.corner == safeArea.corner;
    }

    /**
     * Builds a snapshot with empty rects, zero corner and NONE for every inset. The cutout is also
     * NONE when bit 1 of mask is set; otherwise the given cutout is kept.
     */
    public SafeArea(int mask, Insets cutout) {
        this((mask & 1) != 0 ? Insets.NONE : cutout, EmptyList.INSTANCE, Insets.NONE,
                Insets.NONE, Insets.NONE, Insets.NONE, Insets.NONE, 0);
    }

    /**
     * Cutout insets shrunk by 8dp, optionally combined with caption, bar and ime insets.
     */
    public static Insets computeInsets(SafeArea safeArea, boolean cutoutOnly, boolean shrinkCutout, int mask) {
        // Bit 2 of mask leaves the ime out; bit 4 forces the cutout shrink even when shrinkCutout
        // is false.
        boolean includeIme = (mask & 2) == 0;
        boolean shrink = (mask & 4) != 0 ? true : shrinkCutout;
        Insets insets;
        if (shrink) {
            // Each cutout side loses the margin and is clamped at zero. With a margin of 16 px, a
            // top of 40 becomes 24 and a side of 10 becomes 0.
            int margin = UiUtils.dpToPx(8);
            Insets cutout = safeArea.cutout;
            int left = cutout.left;
            int newLeft = left > margin ? left - margin : 0;
            int top = cutout.top;
            int newTop = top > margin ? top - margin : 0;
            int right = cutout.right;
            int newRight = right > margin ? right - margin : 0;
            int bottom = cutout.bottom;
            insets = Insets.of(newLeft, newTop, newRight, bottom > margin ? bottom - margin : 0);
        } else {
            insets = Insets.NONE;
        }
        // Returns only the shrunk cutout, or NONE when no shrink was asked for, ignoring bars,
        // caption and ime.
        if (cutoutOnly) {
            return insets;
        }
        // Insets.max takes the per-side maximum, so overlapping insets are not summed. For
        // example, a shrunk top of 24 and a bars top of 63 give 63.
        Insets combined = Insets.max(Insets.max(insets, safeArea.caption), safeArea.bars);
        if (includeIme) {
            return Insets.max(combined, safeArea.ime);
        }
        return combined;
    }

    /**
     * Mask 255 has bit 1 set, so the null cutout is replaced by NONE and every inset is zero.
     */
    public static final SafeArea DEFAULT = new SafeArea(255, null);
    public static final SafeAreaHelper Helper = new SafeAreaHelper();
}
