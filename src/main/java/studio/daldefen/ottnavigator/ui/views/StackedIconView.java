package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * A row of small status icons (archive, favourite, recording, pause, lock...), each a layer under
 * its own key that is shown or hidden on its own. All icons get the same size and padding.
 */
public class StackedIconView extends LinearLayout {
    /** Icon size in dp until setItemSizePx is called. */
    public static final int defaultSize = 16;

    private final Map<String, MaterialIconView> layers = new LinkedHashMap<>();
    private int itemSizePx;
    private int itemPaddingPx;

    public StackedIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        itemSizePx = Math.round(defaultSize * context.getResources().getDisplayMetrics().density);
    }

    /** The Kotlin constructor with default arguments; bits of mask mark the defaulted ones. */
    public StackedIconView(Context context, AttributeSet attrs, int defStyleAttr, int mask, Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    public void setItemSizePx(int px) {
        itemSizePx = px;
        for (MaterialIconView icon : layers.values()) {
            icon.setSizePx(px);
            icon.setLayoutParams(layoutParams());
        }
    }

    public void setItemPaddingPx(int px) {
        itemPaddingPx = px;
        for (MaterialIconView icon : layers.values()) {
            icon.setPadding(px, px, px, px);
            icon.setLayoutParams(layoutParams());
        }
    }

    private LayoutParams layoutParams() {
        int side = itemSizePx + 2 * itemPaddingPx;
        return new LayoutParams(side, side);
    }

    /**
     * Adds the layer {@code key} with the given icon, or replaces the icon of that layer. A null
     * color keeps the icon white; overlay is drawn over the icon (a pulsing ring); a null
     * visibility shows it. The mask of default arguments is taken from the null arguments.
     */
    public static View addLayer(StackedIconView view, String key, int icon, Integer color, Drawable overlay,
                                Integer visibility, int mask) {
        MaterialIconView iconView = view.layers.get(key);
        if (iconView == null) {
            iconView = new MaterialIconView(view.getContext());
            view.layers.put(key, iconView);
            view.addView(iconView, view.layoutParams());
        }
        iconView.setSizePx(view.itemSizePx);
        iconView.setPadding(view.itemPaddingPx, view.itemPaddingPx, view.itemPaddingPx, view.itemPaddingPx);
        iconView.setColor(color != null ? color : Color.WHITE);
        iconView.setIcon(icon);
        iconView.setForeground(overlay);
        if (overlay != null) {
            overlay.setCallback(iconView);
        }
        iconView.setVisibility(visibility != null ? visibility : VISIBLE);
        return iconView;
    }

    public static View create(StackedIconView view, String key, int icon, Integer color, Drawable overlay,
                              Integer visibility, int mask) {
        return addLayer(view, key, icon, color, overlay, visibility, mask);
    }

    /** Shows the layer {@code key}, adding it first if the view doesn't hold it yet. */
    public static void showIcon(StackedIconView view, String key, int icon, Integer color, Drawable overlay,
                                Integer visibility, int mask) {
        MaterialIconView iconView = view.layers.get(key);
        if (iconView == null || iconView.getIcon() != icon) {
            addLayer(view, key, icon, color, overlay, visibility, mask);
        } else {
            iconView.setVisibility(VISIBLE);
        }
    }

    /** Hides the layer {@code key} (its callers name it after the label it takes). */
    public void setLabel(String key) {
        setLayerVisibility(GONE, key);
    }

    public void setLayerVisibility(int visibility, String key) {
        MaterialIconView iconView = layers.get(key);
        if (iconView != null) {
            iconView.setVisibility(visibility);
        }
    }
}
