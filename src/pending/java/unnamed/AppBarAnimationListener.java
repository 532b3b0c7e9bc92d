/*
 * Forwards each frame of an animation to the app bar: it reads the animated value as a float
 * progress and sets it on the behavior. It sets the same progress on the drawable held in appBar.q
 * when that drawable is also an AppBarBehavior.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
	public final AppBarLayout appBar;
	public final AppBarBehavior behavior;

	public AppBarAnimationListener(AppBarLayout appBarLayout, AppBarBehavior behavior) {
		this.appBar = appBarLayout;
		this.behavior = behavior;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
		// The animator must produce Float values; any other type throws ClassCastException.
		float progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
		this.behavior.setProgress(progress);
		Drawable background = this.appBar.q;
		if (background instanceof AppBarBehavior) {
			((AppBarBehavior) background).setProgress(progress);
		}
	}
}
