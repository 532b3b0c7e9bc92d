/*
 * Extends the seek bar drawable helper with a second drawable read from styled attributes, which
 * it tints on request and draws at every step position of the bar. loadDrawables must run first.
 * It installs the bar's thumb, stores the extra drawable with the bar as its callback, reads the
 * tint list and mode, and calls applyTint. drawTickMarks then stamps that stored drawable across
 * the track.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class SeekBarThumbTintHelper extends SeekBarDrawableHelper {
    public final androidx.appcompat.widget.AppCompatSeekBar seekBar2;

    public ColorStateList thumbTintList;

    public PorterDuff.Mode thumbTintMode;

    public Drawable thumbDrawable;

    /**
     * These flags record whether the attributes set a tint list or a tint mode at all, so an unset
     * attribute leaves the drawable's own tint untouched.
     */
    public boolean hasThumbTint;

    public boolean hasThumbTintMode;

    public SeekBarThumbTintHelper(androidx.appcompat.widget.AppCompatSeekBar seekBar) {
        super(seekBar);
        this.thumbTintList = null;
        this.thumbTintMode = null;
        this.hasThumbTint = false;
        this.hasThumbTintMode = false;
        this.seekBar2 = seekBar;
    }

    @Override
    public final void loadDrawables(AttributeSet attributeSet, int defStyleAttr) {
        super.loadDrawables(attributeSet, defStyleAttr);
        androidx.appcompat.widget.AppCompatSeekBar seekBar = this.seekBar2;
        Context context = seekBar.getContext();
        int[] attrs = StyleableAttrs.attrs;
        StyledAttributes styledAttributes = StyledAttributes.obtain(context, attributeSet, attrs, defStyleAttr);
        TypedArray typedArray = styledAttributes.attributes;
        KeyEventsHost.processAttributes(seekBar, seekBar.getContext(), attrs, attributeSet, styledAttributes.attributes, defStyleAttr);
        // Index 0 replaces the bar's thumb only when present; index 1 is the drawable this helper
        // keeps and draws itself.
        Drawable cachedDrawable = styledAttributes.getCachedDrawable(0);
        if (cachedDrawable != null) {
            seekBar.setThumb(cachedDrawable);
        }
        Drawable drawable = styledAttributes.getDrawable(1);
        // The old drawable's callback is cleared so that, once replaced, it no longer invalidates
        // the bar.
        Drawable previous = this.thumbDrawable;
        if (previous != null) {
            previous.setCallback(null);
        }
        this.thumbDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(seekBar);
            // The new drawable takes the bar's layout direction and, if stateful, its current
            // state before any tint is applied.
            drawable.setLayoutDirection(seekBar.getLayoutDirection());
            if (drawable.isStateful()) {
                drawable.setState(seekBar.getDrawableState());
            }
            applyTint();
        }
        seekBar.invalidate();
        if (typedArray.hasValue(3)) {
            this.thumbTintMode = PorterDuffHelper.parseTintMode(typedArray.getInt(3, -1), this.thumbTintMode);
            this.hasThumbTintMode = true;
        }
        if (typedArray.hasValue(2)) {
            this.thumbTintList = styledAttributes.getColorStateList(2);
            this.hasThumbTint = true;
        }
        // The typed array is recycled only after the color state list has been read. applyTint
        // then runs again so the tint parsed above reaches the drawable, because the earlier call
        // ran before those attributes were read.
        styledAttributes.recycle();
        applyTint();
    }

    public final void applyTint() {
        Drawable drawable = this.thumbDrawable;
        if (drawable != null) {
            // mutate gives the drawable its own state, so tinting does not spread to other
            // drawables loaded from the same resource.
            if (this.hasThumbTint || this.hasThumbTintMode) {
                Drawable mutated = drawable.mutate();
                this.thumbDrawable = mutated;
                if (this.hasThumbTint) {
                    mutated.setTintList(this.thumbTintList);
                }
                if (this.hasThumbTintMode) {
                    this.thumbDrawable.setTintMode(this.thumbTintMode);
                }
                if (this.thumbDrawable.isStateful()) {
                    this.thumbDrawable.setState(this.seekBar2.getDrawableState());
                }
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.thumbDrawable != null) {
            androidx.appcompat.widget.AppCompatSeekBar seekBar = this.seekBar2;
            int max = seekBar.getMax();
            // Nothing is drawn when max is 0 or 1.
            if (max > 1) {
                int intrinsicWidth = this.thumbDrawable.getIntrinsicWidth();
                int intrinsicHeight = this.thumbDrawable.getIntrinsicHeight();
                int halfHeight = 1;
                // A negative intrinsic size, which a drawable reports when it has none, falls back
                // to a half-extent of 1. For example, a 10 by 6 drawable gets bounds -5, -3, 5, 3.
                if (intrinsicWidth >= 0) {
                    intrinsicWidth /= 2;
                } else {
                    intrinsicWidth = 1;
                }
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                }
                this.thumbDrawable.setBounds(-intrinsicWidth, -halfHeight, intrinsicWidth, halfHeight);
                // The content width is split into max equal gaps, and max plus 1 copies are drawn
                // from the left padding edge at mid-height. With 200 pixels of content and max 4,
                // the copies land at 0, 50, 100, 150 and 200.
                float width = (float) ((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight()) / max;
                int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int tick = 0; tick <= max; tick++) {
                    this.thumbDrawable.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
