/*
 * RadioButton with AppCompat-style tinting of its button, background and compound drawables, plus
 * emoji support. The constructor builds three tint helpers, each reading its attributes under the
 * same default style; the emoji helper is created lazily on first use. Setters store a tint value
 * in the matching helper and reapply it, drawable changes reapply the stored tints, and state
 * changes refresh the background and compound tints.
 */
package unnamed;

import androidx.appcompat.widget.ThemeUtils;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import appnovatica.stbp.R;

public class TintableRadioButton extends RadioButton implements SupportButtonTintable {
    /**
     * The button-drawable helper keeps the tint list and mode, plus flags telling whether each was
     * set explicitly.
     */
    public final CompoundButtonTintHelper buttonTintHelper;
    public final BackgroundTintHelper backgroundTintHelper;
    public final CompoundDrawableTintHelper compoundTintHelper;
    /**
     * Not final and built on demand by getEmojiTextViewHelper, so any caller that reaches it, even
     * before the constructor body runs, gets a helper.
     */
    public EmojiTextViewHelper emojiHelper;

    public TintableRadioButton(Context ctx, AttributeSet attrs) {
        // The context is checked before super runs; the same default style attribute goes to every
        // helper below so their attributes resolve alike.
        super(ContextChecks.checkContext(ctx), attrs, R.attr.radioButtonStyle);
        ThemeUtils.checkAppCompatTheme(this, getContext());

        // Until these assignments the final fields are null, which the null checks in the
        // overrides below allow for when the superclass constructor calls them.
        CompoundButtonTintHelper compoundButtonTintHelper = new CompoundButtonTintHelper(this);
        buttonTintHelper = compoundButtonTintHelper;
        compoundButtonTintHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        BackgroundTintHelper backgroundTintHelper = new BackgroundTintHelper(this);
        this.backgroundTintHelper = backgroundTintHelper;
        backgroundTintHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        CompoundDrawableTintHelper compoundDrawableTintHelper = new CompoundDrawableTintHelper(this);
        compoundTintHelper = compoundDrawableTintHelper;
        compoundDrawableTintHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        getEmojiTextViewHelper().loadFromAttributes(attrs, R.attr.radioButtonStyle);
    }

    private EmojiTextViewHelper getEmojiTextViewHelper() {
        if (emojiHelper == null) {
            emojiHelper = new EmojiTextViewHelper(this);
        }
        return emojiHelper;
    }

    @Override
    public final void drawableStateChanged() {
        // Background and compound tints are reapplied so state-dependent tint colors follow the
        // new drawable state; the button tint is not reapplied here.
        super.drawableStateChanged();
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applyBackgroundTint();
        }
        CompoundDrawableTintHelper compoundDrawableTintHelper = this.compoundTintHelper;
        if (compoundDrawableTintHelper != null) {
            compoundDrawableTintHelper.applyCompoundTint();
        }
    }

    /**
     * Returns null while the helper is absent.
     */
    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getBackgroundTintList();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        return backgroundTintHelper != null ? backgroundTintHelper.getBackgroundTintMode() : null;
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        // Reads the stored fields directly, so the result is null until a value is stored.
        CompoundButtonTintHelper compoundButtonTintHelper = this.buttonTintHelper;
        return compoundButtonTintHelper != null ? compoundButtonTintHelper.buttonTintList : null;
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        CompoundButtonTintHelper compoundButtonTintHelper = this.buttonTintHelper;
        return compoundButtonTintHelper != null ? compoundButtonTintHelper.buttonTintMode : null;
    }

    /**
     * These two getters use compoundTintHelper with no null check, so they are valid only after
     * construction.
     */
    public ColorStateList getSupportCompoundDrawablesTintList() {
        return compoundTintHelper.getTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return compoundTintHelper.getTintMode();
    }

    @Override
    public void setAllCaps(boolean z) {
        super.setAllCaps(z);
        getEmojiTextViewHelper().setAllCaps(z);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        // After a drawable set directly, the helper's clearBackgroundTint runs, whereas
        // setBackgroundResource hands the helper the resource id.
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.clearBackgroundTint();
        }
    }

    @Override
    public void setBackgroundResource(int i) {
        super.setBackgroundResource(i);
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setBackgroundTintResource(i);
        }
    }

    @Override
    public void setButtonDrawable(int i) {
        // The resource goes through ContextCompat and then the drawable overload, so both paths
        // share the tint handling.
        setButtonDrawable(ContextCompat.getDrawable(getContext(), i));
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        CompoundButtonTintHelper compoundButtonTintHelper = this.buttonTintHelper;
        if (compoundButtonTintHelper != null) {
            // The flag makes exactly one later call return untinted: it is raised before
            // applyButtonTint, so a setButtonDrawable made from inside that apply clears it and
            // stops instead of tinting again.
            if (compoundButtonTintHelper.skipNextDrawable) {
                compoundButtonTintHelper.skipNextDrawable = false;
                return;
            }
            compoundButtonTintHelper.skipNextDrawable = true;
            compoundButtonTintHelper.applyButtonTint();
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        // New compound drawables receive the stored tint at once; the relative variant below does
        // the same.
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        CompoundDrawableTintHelper compoundDrawableTintHelper = this.compoundTintHelper;
        if (compoundDrawableTintHelper != null) {
            compoundDrawableTintHelper.applyCompoundTint();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        CompoundDrawableTintHelper compoundDrawableTintHelper = this.compoundTintHelper;
        if (compoundDrawableTintHelper != null) {
            compoundDrawableTintHelper.applyCompoundTint();
        }
    }

    public void setEmojiCompatEnabled(boolean z) {
        getEmojiTextViewHelper().setEnabled(z);
    }

    @Override
    public void setFilters(InputFilter[] inputFilterArr) {
        // filterInputs returns the array that the superclass then installs.
        super.setFilters(getEmojiTextViewHelper().filterInputs(inputFilterArr));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setBackgroundTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundTintHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setBackgroundTintMode(mode);
        }
    }

    @Override
    public void setSupportButtonTintList(ColorStateList colorStateList) {
        CompoundButtonTintHelper compoundButtonTintHelper = this.buttonTintHelper;
        if (compoundButtonTintHelper != null) {
            // hasTintList records an explicit setting, even a null list, before the button tint is
            // reapplied.
            compoundButtonTintHelper.buttonTintList = colorStateList;
            compoundButtonTintHelper.hasTintList = true;
            compoundButtonTintHelper.applyButtonTint();
        }
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode mode) {
        CompoundButtonTintHelper compoundButtonTintHelper = this.buttonTintHelper;
        if (compoundButtonTintHelper != null) {
            // Likewise, hasTintMode marks the mode as explicitly set.
            compoundButtonTintHelper.buttonTintMode = mode;
            compoundButtonTintHelper.hasTintMode = true;
            compoundButtonTintHelper.applyButtonTint();
        }
    }

    /**
     * Stores the value and reapplies it at once; like the matching getters, this assumes
     * construction has finished.
     */
    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        CompoundDrawableTintHelper compoundDrawableTintHelper = this.compoundTintHelper;
        compoundDrawableTintHelper.setTintList(colorStateList);
        compoundDrawableTintHelper.applyCompoundTint();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        CompoundDrawableTintHelper compoundDrawableTintHelper = this.compoundTintHelper;
        compoundDrawableTintHelper.setTintMode(mode);
        compoundDrawableTintHelper.applyCompoundTint();
    }
}
