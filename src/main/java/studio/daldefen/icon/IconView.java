package studio.daldefen.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.IconDrawableBuilder;
import unnamed.IconRes;

/**
 * An image view that shows one icon of the app's icon set, picked by its IconRes number. The icon
 * keeps the view's tint: a colour filter set on the view applies to every icon shown.
 */
public class IconView extends ImageView {

    private IconRes icon;

    public IconView(Context context) {
        this(context, null, 0);
    }

    public IconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Kotlin's defaults constructor: bit 2 drops attrs, bit 4 drops defStyleAttr. */
    public IconView(Context context, AttributeSet attrs, int defStyleAttr, int defaults, Object marker) {
        this(context, (defaults & 2) != 0 ? null : attrs, (defaults & 4) != 0 ? 0 : defStyleAttr);
    }

    public final IconRes getIcon() {
        return icon;
    }

    public final void setIcon(IconRes icon) {
        this.icon = icon;
        if (icon == null) {
            setImageDrawable(null);
            return;
        }
        IconDrawableBuilder builder = new IconDrawableBuilder(getContext());
        builder.icon(icon.value);
        // White, so that the view's colour filter gives the icon its colour.
        builder.color(0xFFFFFFFF);
        setImageDrawable(builder.build());
    }
}
