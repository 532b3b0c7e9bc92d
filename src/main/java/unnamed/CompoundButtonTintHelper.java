/*
 * Reads a compound button's buttonTint and buttonTintMode attributes and hands them straight to
 * CompoundButtonCompat. Separately, it applies the tint held in this object's own fields to the
 * button drawable. The fields are only read here, so applyButtonTint changes nothing until a
 * has-flag and its value are set from outside.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

/** Keeps a compound button's button tint (list and mode, each with a set flag) and applies it to the button drawable. */
public final class CompoundButtonTintHelper {
    public final CompoundButton view;
    public ColorStateList buttonTintList;
    public PorterDuff.Mode buttonTintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
    public boolean skipNextDrawable;

    public CompoundButtonTintHelper(CompoundButton view) {
        this.view = view;
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The typed array has to be recycled, so the reads sit in a try block with recycle in
        // finally; it then runs even if a read throws.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.CompoundButton, defStyleAttr, 0);
        try {
            if (a.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(view, a.getColorStateList(androidx.appcompat.R.styleable.CompoundButton_buttonTint));
            }
            if (a.hasValue(androidx.appcompat.R.styleable.CompoundButton_buttonTintMode)) {
                CompoundButtonCompat.setButtonTintMode(view, PorterDuffHelper.parseTintMode(a.getInt(androidx.appcompat.R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            a.recycle();
        }
    }

    public final void applyButtonTint() {
        Drawable drawable = CompoundButtonCompat.getButtonDrawable(view);
        // With no drawable or no set flag the button is left as it is.
        if (drawable != null && (hasTintList || hasTintMode)) {
            // Wrapping and then mutating gives a drawable whose tint changes do not reach other
            // drawables sharing its constant state.
            drawable = DrawableCompat.wrap(drawable).mutate();
            if (hasTintList) {
                DrawableCompat.setTintList(drawable, buttonTintList);
            }
            if (hasTintMode) {
                DrawableCompat.setTintMode(drawable, buttonTintMode);
            }
            // A tint list picks its colour by the drawable state, so the new drawable takes the
            // view's current state now rather than waiting for the next state change.
            if (drawable.isStateful()) {
                drawable.setState(view.getDrawableState());
            }
            view.setButtonDrawable(drawable);
        }
    }
}
