/*
 * Dims the screen by placing a black, full-size view of variable alpha in a FrameLayout, and adds
 * optional night-mode layers (a tinted view and a grain image). The static fields are shared
 * state. overlayAlpha holds the last alpha set, visible switches the night-mode layers, and
 * overlayViews holds the matching black views added to dialogs. setDimLevel turns a 0–255 level
 * into an alpha, applies it through updateOverlay and copies it to every live dialog view.
 * addOverlay gives a new dialog the current alpha. showBrightnessMenu builds a sheet of levels and
 * marks the one matching getOverlayLevel.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import appnovatica.stbp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;

public final class DimOverlay {
    /**
     * Held weakly so a closed dialog's view can be collected; cleared references are pruned before
     * each add and each level change.
     */
    public static final ArrayList<WeakReference<View>> overlayViews = new ArrayList<>();
    /**
     * Stays null until setDimLevel first runs; while it is null, addOverlay does nothing and
     * getOverlayLevel falls back to the view's own alpha.
     */
    public static Float overlayAlpha = null;
    /**
     * Used only while visible is set, to scale the alpha of the view found by id at the end of
     * updateOverlay: 0.7 × 90 / 255 ≈ 0.247.
     */
    public static int dimAlpha = 90;
    public static boolean visible = false;
    public static Integer savedLevel = null;
    public static Float brightnessAlpha = null;

    /**
     * Inverts setDimLevel, so 255 means no dimming. A layout with no tagged child also gives 255.
     * Example: an alpha of 0.2 gives round((1 − 0.2) × 255) = 204.
     */
    public static int getOverlayLevel(FrameLayout frameLayout) {
        View dimView;
        View childAt;
        int i3 = 0;
        while (true) {
            if (!(i3 < frameLayout.getChildCount())) {
                dimView = null;
                break;
            }
            i3++;
            // The index is advanced before the read, so getChildAt(i3 - 1) reads the child at the
            // index just checked against getChildCount.
            childAt = frameLayout.getChildAt(i3 - 1);
            if (childAt == null) {
                // A null child goes to ConfigFunctions.throwIndexError; the 0 is returned only if
                // that call comes back.
                ConfigFunctions.throwIndexError();
                return 0;
            } else if (Objects2.areEqual(childAt.getTag(),  "")) {
                dimView = childAt;
                break;
            }
        }
        if (dimView == null) {
            return 255;
        }
        Float f = overlayAlpha;
        // The stored overlayAlpha takes precedence over the view's alpha, so the level reflects
        // the last value set through setDimLevel.
        return kotlin.math.MathKt.roundToInt((1.0f - (f != null ? f.floatValue() : dimView.getAlpha())) * 255.0f);
    }

    /**
     * Finds the first child with the marker tag, or creates one, and sets its alpha to f. It then
     * shows or hides the two night-mode layers according to visible, and finally rescales the view
     * found by id.
     */
    public static void updateOverlay(Activity activity, FrameLayout frameLayout, float f) {
        View childAt;
        View childAt2;
        View childAt3;
        int i3 = 0;
        boolean z;
        while (true) {
            if (!(i3 < frameLayout.getChildCount())) {
                z = false;
                childAt = null;
                break;
            }
            i3++;
            childAt = frameLayout.getChildAt(i3 - 1);
            if (childAt == null) {
                ConfigFunctions.throwIndexError();
                return;
            } else if (Objects2.areEqual(childAt.getTag(), "")) {
                z = true;
                break;
            }
        }
        View view = z ? childAt : null;
        // No view is created for f <= 0, so an undimmed screen gains no extra child. A view that
        // already exists still gets its alpha set, including to 0.
        if (view == null && !(f <= 0.0f)) {
            view = new View(activity);
            view.setBackgroundColor(Color.BLACK);
            // The tag is what the child searches match on later calls, so a view created here is
            // found again rather than duplicated.
            view.setTag("");
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            // Added after the existing children, so it is drawn on top of them.
            frameLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (view != null) {
            view.setAlpha(f);
        }
        // Repeats the tag search over the children; the first match becomes the tint layer, or
        // null if none matches.
        int i4 = 0;
        boolean z2;
        while (true) {
            if (!(i4 < frameLayout.getChildCount())) {
                z2 = false;
                childAt2 = null;
                break;
            }
            i4++;
            childAt2 = frameLayout.getChildAt(i4 - 1);
            if (childAt2 == null) {
                ConfigFunctions.throwIndexError();
                return;
            } else if (Objects2.areEqual(childAt2.getTag(), "")) {
                z2 = true;
                break;
            }
        }
        View view2 = z2 ? childAt2 : null;
        // The same search once more; its first match becomes the grain layer.
        int i5 = 0;
        boolean z3;
        while (true) {
            if (!(i5 < frameLayout.getChildCount())) {
                z3 = false;
                childAt3 = null;
                break;
            }
            i5++;
            childAt3 = frameLayout.getChildAt(i5 - 1);
            if (childAt3 == null) {
                ConfigFunctions.throwIndexError();
                return;
            } else if (Objects2.areEqual(childAt3.getTag(), "")) {
                z3 = true;
                break;
            }
        }
        View view3 = z3 ? childAt3 : null;
        // While visible, missing layers are created and all are shown. Otherwise they are only set
        // to GONE, not removed, so turning night mode back on reuses them.
        if (visible) {
            if (view2 == null) {
                view2 = new View(activity);
                view2.setBackgroundColor(1090501512);
                view2.setTag("");
                view2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                frameLayout.addView(view2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            view2.setVisibility(View.VISIBLE);
            if (view3 == null) {
                ImageView childAt4 = new ImageView(activity);
                view3 = childAt4;
                view3.setAlpha(1.0F);
                view3.setTag("");
                childAt4.setScaleType(ImageView.ScaleType.FIT_XY);
                view3.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                frameLayout.addView(view3, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The grain image is loaded asynchronously into the new ImageView through the
                // app's image loader, with the memory cache enabled so that recreating the layer
                // can reuse the decoded image.
                Uri uri = AssetUris.forName("grain2");
                AdComponentFactory loader = ImageLoaders.of(view3.getContext());
                Context context = view3.getContext();
                ImageRequest.Builder request = new ImageRequest.Builder(context);
                request.data = uri;
                request.target(childAt4);
                request.setMemoryCacheEnabled(true);
                loader.createRequestor(request.build());
            }
            view3.setVisibility(View.VISIBLE);
        } else {
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            if (view3 != null) {
                view3.setVisibility(View.GONE);
            }
        }
        // The view looked up by id keeps an alpha of 0.7 normally and is scaled by dimAlpha / 255
        // while night mode is visible.
        View findViewById = activity.findViewById(NPFog.d(2137089076));
        if (findViewById != null) {
            float alpha = 0.7f;
            findViewById.setAlpha(visible ? alpha * (((float) DimOverlay.dimAlpha) / 255.0f) : 0.7f);
        }
    }

    /**
     * Converts a level from 0 to 255 into alpha = 1 − level / 255: 255 gives 0 (no dimming), 153
     * gives 0.4, 0 gives 1 (fully black). The alpha is stored before updateOverlay runs so that
     * later getOverlayLevel and addOverlay calls see it.
     */
    public static void setDimLevel(Activity activity, FrameLayout frameLayout, int level) {
        float f = 1.0f - ((float) level) / 255.0f;
        overlayAlpha = f;
        updateOverlay(activity, frameLayout, f);
        ArrayList<WeakReference<View>> arrayList = overlayViews;
        // Cleared references are dropped first, so the loop only touches dialog views that still
        // exist.
        CollectionUtils.removeAll(arrayList, ref -> ref.get() == null);
        for (WeakReference<View> weakReference : arrayList) {
            View view = weakReference.get();
            if (view != null) {
                view.setAlpha(f);
            }
        }
    }

    /**
     * Lays a black view with the current alpha over the dialog's content so dialogs are dimmed
     * like the main screen. Nothing happens before the first setDimLevel call.
     */
    public static void addOverlay(Activity activity, Dialog dialog) {
        Float f = overlayAlpha;
        if (f != null) {
            float floatValue = f.floatValue();
            View view = new View(activity);
            view.setBackgroundColor(Color.BLACK);
            view.setAlpha(floatValue);
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            dialog.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            CollectionUtils.removeAll(overlayViews, ref -> ref.get() == null);
            // Registered weakly so that a later setDimLevel also updates this dialog's overlay.
            overlayViews.add(new WeakReference<>(view));
        }
    }

    public static void showBrightnessMenu(Activity activity, FrameLayout frameLayout, Callback3 result) {
        // The sheet runs the caller's completion after it closes.
        Action<UnitObject> onClosed = result == null ? null : () -> {
            result.onResult(null);
            return UnitObject.instance;
        };
        // Sheet title comes from the short brightness string; the sheet is filled below and shown
        // only after every option is added.
        OptionSheet sheet = new OptionSheet(12, onClosed, BaseApplication.instance.getString(R.string.hud_short_bright), false);
        int savedLevel = getOverlayLevel(frameLayout);
        // Rounds the level down to a multiple of 15 so it lines up with one of the options: 204
        // becomes 195. A level below 30 rounds to a value with no option, so nothing is marked.
        int current = savedLevel / 15 * 15;
        Context context = BaseApplication.instance;
        String str = context.getString(R.string.night_mode);
        boolean zVisible = visible;
        // The night-mode entry is shown as checked whenever visible is set; choosing it runs an
        // ActivityLayoutAction for this activity and layout.
        OptionSheet.addOption(sheet, str, null, null, false, true, null, null, null, null, null, zVisible, zVisible, null, null, false, null, null, null, new ActivityLayoutAction(activity, 8, frameLayout), 521198);
        // Yields the 15 levels 255, 240, …, 30; 15 lies below the lower bound of 20 and is
        // excluded.
        Iterator higherCode = kotlin.ranges.RangesKt.step(kotlin.ranges.RangesKt.downTo(255, 20), 15).iterator();
        while (higherCode.hasNext()) {
            int progress = ((kotlin.collections.IntIterator) higherCode).nextInt();
            // The label is the level as an integer percentage: 255 gives 100% and 30 gives 3000 /
            // 255 = 11%.
            String str2 = NumberText.withSuffix(progress * 100 / 255, "%");
            boolean zEquals = progress == current;
            // Each level option's action is a PlayerTask carrying the chosen level and the
            // caller's callback.
            OptionSheet.addOption(sheet, str2, null, null, false, false, null, null, null, null, null, zEquals, zEquals, null, null, false, null, null, null, new PlayerTask(activity, frameLayout, progress, result), 521214);
        }
        sheet.show(activity);


    }
}
