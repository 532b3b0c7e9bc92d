/*
 * Animates a tint. On each frame it blends appBarLayout.p toward the default color of defaultTint
 * by the animation fraction and fills tintTarget with the result. The same color is applied to
 * appBarLayout.q only when that layout's r value equals targetColor.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarTintUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ColorStateList defaultTint;
    public final Integer targetColor;
    public final FillDrawable tintTarget;

    public AppBarTintUpdater(AppBarLayout appBarLayout, ColorStateList defaultTint, FillDrawable tintTarget, Integer targetColor) {
        this.appBarLayout = appBarLayout;
        this.defaultTint = defaultTint;
        this.tintTarget = tintTarget;
        this.targetColor = targetColor;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float. A fraction of 0 gives p, 1 gives the default tint,
        // and 0.5 gives the halfway color.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        AppBarLayout appBarLayout = this.appBarLayout;
        int color = ColorUtils.blendARGB(appBarLayout.p, this.defaultTint.getDefaultColor(), floatValue);
        ColorStateList valueOf = ColorStateList.valueOf(color);
        this.tintTarget.setFillColor(valueOf);
        // Tinting q needs both q and r to be set, and r must equal targetColor; a null targetColor
        // never matches.
        if (appBarLayout.q != null) {
            Integer num = appBarLayout.r;
            if (num != null && num.equals(this.targetColor)) {
                appBarLayout.q.setTint(color);
            }
        }
    }
}
