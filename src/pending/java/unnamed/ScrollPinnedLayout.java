/*
 * A FrameLayout that hosts one view and keeps it pinned to the top of the window while the layout
 * moves. create sizes the layout from the first ad size and registers weak scroll and
 * global-layout listeners on its own ViewTreeObserver. It also lays header and footer text bars
 * over the view. Each scroll or layout callback moves the pinned view up by this layout's offset
 * in the window, and both callbacks need pinnedView to have been set first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public final class ScrollPinnedLayout extends FrameLayout implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final Context context;
    /**
     * Set by create before any listener is attached; the callbacks read it without a null check.
     */
    public View pinnedView;

    public ScrollPinnedLayout(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Adds one full-width, centered, white-on-black text bar to the overlay, aligned by the
     * RelativeLayout rule in verb. Missing JSON keys fall back to an empty text, text size 11,
     * padding 0 dp and height 15 dp.
     */
    public final void addBar(JSONObject jSONObject, RelativeLayout relativeLayout, int verb) {
        Context context = this.context;
        TextView textView = new TextView(context);
        // -1 is opaque white, -16777216 is opaque black and 17 is Gravity.CENTER.
        textView.setTextColor(-1);
        textView.setBackgroundColor(-16777216);
        textView.setGravity(17);
        textView.setText(jSONObject.optString("text", ""));
        textView.setTextSize((float) jSONObject.optDouble("text_size", 11.0d));
        // The padding is truncated to an int dp value before conversion and applied to the top and
        // bottom only.
        int padding = (int) jSONObject.optDouble("padding", 0.0d);
        ServiceContainer serviceContainer = ServiceContainer.instance;
        DisplayUnits units = serviceContainer.units;
        int paddingPx = DisplayUnits.dpToPx(padding, context);
        textView.setPadding(0, paddingPx, 0, paddingPx);
        int height = (int) jSONObject.optDouble("height", 15.0d);
        DisplayUnits units2 = serviceContainer.units;
        // A width of -1 is MATCH_PARENT; the height is converted from dp to pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, DisplayUnits.dpToPx(height, context));
        layoutParams.addRule(verb);
        relativeLayout.addView(textView, layoutParams);
    }

    /**
     * Builds the pinned layout around view, using clockSource's ad sizes and its layout JSON.
     */
    public static final ScrollPinnedLayout create(Context context, View view, ClockSource clockSource) {
        ScrollPinnedLayout scrollPinnedLayout = new ScrollPinnedLayout(context);
        List list = clockSource.sizes;
        // Only the first size is used, scaled by density and truncated; for example, 320 by 50 at
        // density 2.0 gives 640 by 100 px. With no sizes or no display metrics, no layout params
        // are set.
        if (!list.isEmpty()) {
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources != null ? resources.getDisplayMetrics() : null;
            if (displayMetrics != null) {
                AdSizeSpec spec = (AdSizeSpec) list.get(0);
                scrollPinnedLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (spec.width * displayMetrics.density), (int) (spec.height * displayMetrics.density)));
            }
        }
        // Assigned before the listeners are registered, so an early callback already has a view to
        // move.
        scrollPinnedLayout.pinnedView = view;
        scrollPinnedLayout.addView(view);
        ObserverHelper observerHelper = App.instance.observerHelper;
        // The listener holds the layout weakly, and the observer comes from the referenced view. A
        // dead or missing observer means the listener is not attached.
        WeakScrollListener scrollListener = new WeakScrollListener(scrollPinnedLayout, scrollPinnedLayout);
        View view2 = (View) ((WeakReference) scrollListener.viewRef).get();
        ViewTreeObserver viewTreeObserver = view2 != null ? view2.getViewTreeObserver() : null;
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
            viewTreeObserver = null;
        }
        if (viewTreeObserver != null) {
            scrollListener.attachToObserver(viewTreeObserver);
        }
        // The layout listener is registered the same way, so repositioning also happens after each
        // layout pass, not only on scroll.
        WeakLayoutListener layoutListener = new WeakLayoutListener(scrollPinnedLayout, scrollPinnedLayout);
        View view3 = (View) ((WeakReference) layoutListener.viewRef).get();
        ViewTreeObserver viewTreeObserver2 = view3 != null ? view3.getViewTreeObserver() : null;
        if (viewTreeObserver2 == null || !viewTreeObserver2.isAlive()) {
            viewTreeObserver2 = null;
        }
        if (viewTreeObserver2 != null) {
            layoutListener.attachToObserver(viewTreeObserver2);
        }
        // The layout JSON must be non-null; a missing header or footer key just skips that bar.
        JSONObject jSONObject = clockSource.layoutJson;
        RelativeLayout relativeLayout = new RelativeLayout(scrollPinnedLayout.context);
        JSONObject header = jSONObject.optJSONObject("header");
        if (header != null) {
            // Rule 10 is ALIGN_PARENT_TOP and rule 12 is ALIGN_PARENT_BOTTOM.
            scrollPinnedLayout.addBar(header, relativeLayout, 10);
        }
        JSONObject footer = jSONObject.optJSONObject("footer");
        if (footer != null) {
            scrollPinnedLayout.addBar(footer, relativeLayout, 12);
        }
        // Added after the pinned view, so the bars draw above it.
        scrollPinnedLayout.addView(relativeLayout);
        return scrollPinnedLayout;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // If this layout's top is at y 300 in the window, the pinned view gets Y -300, which puts
        // its top at the window's top edge.
        int[] iArr = new int[2];
        getLocationInWindow(iArr);
        this.pinnedView.setY(-iArr[1]);
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        int[] iArr = new int[2];
        // Same placement as after layout, recomputed on every scroll change.
        getLocationInWindow(iArr);
        this.pinnedView.setY(-iArr[1]);
    }
}
