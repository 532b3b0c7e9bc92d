/*
 * Collects a drawable tint list and mode from a text view's drawableTint attributes into one
 * TintInfo, made when first needed. It applies them to each compound drawable through
 * TintManager.applyTint with the view's current drawable state. Both setters create the TintInfo
 * on first use, so a null tintInfo means no tint was ever set, and then both getters answer null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/** Keeps the tint of a text view's compound drawables and applies it to all of them. */
public final class CompoundDrawableTintHelper {
    public final TextView view;
    public TintInfo tintInfo;

    public CompoundDrawableTintHelper(TextView view) {
        this.view = view;
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The reads sit in a try block with recycle in finally, so the typed array is released
        // even if a read throws.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            if (a.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_drawableTint)) {
                setTintList(a.getColorStateList(androidx.appcompat.R.styleable.AppCompatTextView_drawableTint));
            }
            if (a.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_drawableTintMode)) {
                setTintMode(PorterDuffHelper.parseTintMode(a.getInt(androidx.appcompat.R.styleable.AppCompatTextView_drawableTintMode, -1), null));
            }
        } finally {
            a.recycle();
        }
    }

    public final void applyCompoundTint() {
        // No TintInfo means nothing was ever set, so the drawables are left untouched.
        if (tintInfo == null) {
            return;
        }
        // Each array holds four slots, and empty ones are null and skipped. The top and bottom
        // drawables show in both the absolute and the relative array, so they go through applyTint
        // twice.
        for (Drawable drawable : view.getCompoundDrawables()) {
            if (drawable != null) {
                TintManager.applyTint(drawable, tintInfo, view.getDrawableState());
            }
        }
        for (Drawable drawable : view.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                TintManager.applyTint(drawable, tintInfo, view.getDrawableState());
            }
        }
    }

    public final ColorStateList getTintList() {
        return tintInfo != null ? tintInfo.tintList : null;
    }

    public final PorterDuff.Mode getTintMode() {
        return tintInfo != null ? tintInfo.tintMode : null;
    }

    public final void setTintList(ColorStateList tintList) {
        if (tintInfo == null) {
            tintInfo = new TintInfo();
        }
        tintInfo.tintList = tintList;
        // The flag follows the value: null clears it but keeps the TintInfo, so applyCompoundTint
        // still walks the drawables.
        tintInfo.hasTintList = tintList != null;
    }

    public final void setTintMode(PorterDuff.Mode tintMode) {
        if (tintInfo == null) {
            tintInfo = new TintInfo();
        }
        tintInfo.tintMode = tintMode;
        tintInfo.hasTintMode = tintMode != null;
    }
}
