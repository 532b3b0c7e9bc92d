/*
 * Wraps a TypedArray together with the Context it was obtained from, and resolves color lists,
 * drawables and fonts from it. When an attribute holds a resource id, that id is resolved through
 * ContextCompat, TintManager's cache or FontResources. Otherwise the TypedArray's own getter is
 * used, or null is returned. recycle releases the array, and the wrapper must not be read after
 * that.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class StyledAttributes {

    public final Context context;
    public final TypedArray attributes;

    public StyledAttributes(Context context, TypedArray attributes) {
        this.context = context;
        this.attributes = attributes;
    }

    public static StyledAttributes obtain(Context context, AttributeSet attrs, int[] attributes, int defStyleAttr) {
        // defStyleRes is always 0 here, so only defStyleAttr supplies defaults.
        return new StyledAttributes(context, context.obtainStyledAttributes(attrs, attributes, defStyleAttr, 0));
    }

    // region TypedArray methods

    public final ColorStateList getColorStateList(int index) {
        TypedArray targetArray = this.attributes;
        if (targetArray.hasValue(index)) {
            int id = targetArray.getResourceId(index, 0);
            // An id of 0 means the attribute holds an inline value rather than a resource
            // reference. In that case, or when ContextCompat returns null, the TypedArray's own
            // value is returned.
            if (id != 0) {
                ColorStateList stateList = ContextCompat.getColorStateList(context, id);
                if (stateList != null) {
                    return stateList;
                }
            }
        }
        return targetArray.getColorStateList(index);
    }

    public final Drawable getDrawable(int index) {
        TypedArray targetArray = this.attributes;
        if (targetArray.hasValue(index)) {
            int drawableId = targetArray.getResourceId(index, 0);
            if (drawableId != 0) {
                return ContextCompat.getDrawable(context, drawableId);
            }
        }
        // This is reached when the attribute is unset or holds no resource id.
        return targetArray.getDrawable(index);
    }

    public final Drawable getCachedDrawable(int index) {
        TypedArray typedArray = this.attributes;
        if (typedArray.hasValue(index)) {
            int drawableId = typedArray.getResourceId(index, 0);
            if (drawableId != 0) {
                TintManager instance = TintManager.get();
                Context context = this.context;
                // The drawable cache is read while holding TintManager's lock.
                synchronized (instance) {
                    return instance.cache.getDrawable(drawableId, context, true);
                }
            }
        }
        // Unlike getDrawable, an unset attribute or an inline value gives null here.
        return null;
    }

    public TypedValue cachedValue;

    public final Typeface getFont(int index, int defaultValue, androidx.core.content.res.ResourcesCompat.FontCallback fontCallback) {
        TypedArray typedArray = this.attributes;
        int fontId = typedArray.getResourceId(index, 0);
        if (fontId != 0) {
            // One TypedValue is allocated on first use and reused by later getFont calls on this
            // wrapper.
            if (this.cachedValue == null) {
                this.cachedValue = new TypedValue();
            }
            TypedValue typedValue = this.cachedValue;
            ThreadLocal<TypedValue> tempValue = FontResources.typedValueCache;
            Context ctx = this.context;
            // A restricted context yields null.
            if (!ctx.isRestricted()) {
                return FontResources.getFont(ctx, fontId, typedValue, defaultValue, fontCallback, true);
            }
        }
        return null;
    }

    public final void recycle() {
        this.attributes.recycle();
    }

    // endregion
}
