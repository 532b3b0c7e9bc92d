/*
 * Shows a cast button that fills this frame when casting is available and the view is not being
 * rendered in the layout editor. Otherwise the frame stays empty and button is null, so callers
 * must check it for null. The button uses the theme's foreground colour and a string resource as
 * its content description. It can be clicked but not focused. The one- and two-argument
 * constructors forward to the three-argument one through the mask constructor.
 */
package studio.daldefen.ottnavigator.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import appnovatica.stbp.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

import np.NPFog;

import studio.daldefen.ottnavigator.integration.cast.CastManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.UiUtils;

public final class CastProxy extends FrameLayout {
    public final MaterialIconView button;

    public CastProxy(Context context) {
        this(context, null, 0, 6, null);
    }

    public CastProxy(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public CastProxy(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        MaterialIconView materialIconView;
        if (isInEditMode() || !CastManager.isAvailable()) {
            materialIconView = null;
        } else {
            MaterialIconView materialIconView2 = new MaterialIconView(context);
            materialIconView2.setIcon(279);
            materialIconView2.setColor(UiUtils.getThemeColor(R.attr.fg_normal, context));
            materialIconView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            materialIconView2.setClickable(true);
            materialIconView2.setFocusable(false);
            materialIconView2.setContentDescription(context.getString(NPFog.d(2138596481)));
            materialIconView = materialIconView2;
        }
        this.button = materialIconView;
        if (materialIconView != null) {
            addView(getButton(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Bit 2 of the mask replaces attrs with null, and bit 4 replaces defStyleAttr with 0. For
     * example, the one-argument constructor passes 6, which gives (context, null, 0).
     */
    public CastProxy(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final MaterialIconView getButton() {
        return button;
    }
}
