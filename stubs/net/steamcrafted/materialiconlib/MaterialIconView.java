package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/*
 * Stand-in for the materialiconlib library (not served by a registry): an icon view that shows a
 * plain placeholder for its icon, a solid shape in the icon's colour and size. The icon is kept by
 * its number; a custom drawable replaces the placeholder. Only the members that the project calls.
 */
public class MaterialIconView extends ImageView {

    private int icon = -1;
    private int color = Color.BLACK;
    private int sizePx = -1;

    public MaterialIconView(Context context) {
        this(context, null);
    }

    public MaterialIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
        updatePlaceholder();
    }

    public void setColor(int color) {
        this.color = color;
        updatePlaceholder();
    }

    public void setSizePx(int sizePx) {
        this.sizePx = sizePx;
        updatePlaceholder();
    }

    public void setSizeDp(int sizeDp) {
        setSizePx((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp,
                getResources().getDisplayMetrics()));
    }

    public void setCustomDrawable(Drawable drawable) {
        icon = -1;
        setImageDrawable(drawable);
    }

    private void updatePlaceholder() {
        if (icon < 0) {
            return;
        }
        GradientDrawable shape = new GradientDrawable();
        // Odd and even icon numbers (an on/off pair such as 279/280) get different shapes.
        shape.setShape((icon & 1) == 0 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        shape.setColor(color);
        int size = sizePx > 0 ? sizePx : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        shape.setSize(size, size);
        setImageDrawable(shape);
    }
}
