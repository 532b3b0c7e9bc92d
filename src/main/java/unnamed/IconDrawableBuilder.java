package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

/**
 * Builds the drawable of one icon of the app's icon set in one colour. The icon font is not part
 * of the app, so each icon is a plain placeholder: a solid shape in the icon's colour, round for
 * even and square for odd icon numbers, so that an on/off pair of icons tells apart.
 */
public final class IconDrawableBuilder {
    public final Context context;
    public int iconCode = -1;
    public int tint = 0xFF000000;
    public int sizePx;

    public IconDrawableBuilder(Context context) {
        this.context = context;
        this.sizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
    }

    public final IconDrawableBuilder icon(int iconCode) {
        this.iconCode = iconCode;
        return this;
    }

    public final IconDrawableBuilder color(int color) {
        this.tint = color;
        return this;
    }

    public final Drawable build() {
        if (iconCode < 0) {
            throw new IllegalStateException("No icon set");
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setShape((iconCode & 1) == 0 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        shape.setColor(tint);
        shape.setSize(sizePx, sizePx);
        return shape;
    }
}
