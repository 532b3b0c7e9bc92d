/*
 * Updates a ShapeHolder held by the BottomSheetBehavior from a ValueAnimator, setting its dirty
 * and redraw flags and invalidating it when the value changes.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Pushes each animated value of the bottom sheet into its shape drawable.
public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public SheetAnimationListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        float progress = ((Float) animation.getAnimatedValue()).floatValue();
        ShapeHolder drawable = behavior.f;
        // Skips all work when the behavior holds no drawable or the progress is unchanged, so a
        // run of equal values invalidates once.
        if (drawable != null
                && drawable.state.progress != progress) {
            drawable.state.progress = progress;
            // Both flags are set before invalidateSelf so they are in place when the drawable is
            // next drawn.
            drawable.dirty = true;
            drawable.redraw = true;
            drawable.invalidateSelf();
        }
    }
}
