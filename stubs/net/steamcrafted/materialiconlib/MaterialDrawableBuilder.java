package net.steamcrafted.materialiconlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

/*
 * Stand-in for the materialiconlib library (not served by a registry): builds the drawable of an
 * icon as a plain placeholder, a solid shape in the icon's colour and size, drawn like
 * MaterialIconView's. Only the members that the project calls.
 */
public class MaterialDrawableBuilder {

    private final Context context;
    private int icon = -1;
    private int color = Color.BLACK;
    private int sizePx = -1;

    public MaterialDrawableBuilder(Context context) {
        this.context = context;
    }

    public static MaterialDrawableBuilder with(Context context) {
        return new MaterialDrawableBuilder(context);
    }

    public MaterialDrawableBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public MaterialDrawableBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public MaterialDrawableBuilder setSizePx(int sizePx) {
        this.sizePx = sizePx;
        return this;
    }

    public MaterialDrawableBuilder setSizeDp(int sizeDp) {
        return setSizePx((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp,
                context.getResources().getDisplayMetrics()));
    }

    public Drawable build() {
        GradientDrawable shape = new GradientDrawable();
        // Odd and even icon numbers (an on/off pair such as 279/280) get different shapes.
        shape.setShape((icon & 1) == 0 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        shape.setColor(color);
        int size = sizePx > 0 ? sizePx : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
        shape.setSize(size, size);
        shape.setBounds(0, 0, size, size);
        return shape;
    }
}
