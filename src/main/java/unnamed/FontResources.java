package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/** Font resources as androidx's ResourcesCompat loads them. */
public final class FontResources {
    /** A scratch TypedValue per thread for resolving font resources. */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    private FontResources() {
    }

    /** The font of resource id in the given style; the callback hears when it is ready or fails. */
    public static Typeface getFont(Context context, int id, TypedValue value, int style, ResourcesCompat.FontCallback callback, boolean fromLayoutInflater) {
        return ResourcesCompat.getFont(context, id, value, style, callback);
    }
}
