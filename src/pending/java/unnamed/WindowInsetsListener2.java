/*
 * Passes the horizontal safe-area margins to the activity whenever window insets are applied. The
 * platform insets are converted to the compat form, the safe area is computed, and its start and
 * end values go to updateInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsListener2 implements View.OnApplyWindowInsetsListener {
	public final studio.daldefen.ottnavigator.MainActivity2 listener;

	public WindowInsetsListener2(studio.daldefen.ottnavigator.MainActivity2 listener) {
		this.listener = listener;
	}

	@Override
	public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
		studio.daldefen.ottnavigator.ui.views.SafeArea safeArea = studio.daldefen.ottnavigator.ui.views.SafeArea.DEFAULT;
		EdgeInsets bounds = studio.daldefen.ottnavigator.ui.views.SafeArea.Companion.safeArea(androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets, null)).insets;
		int start = bounds.start;
		int end = bounds.end;
		this.listener.updateInsets(start, end);
		// The insets are returned unchanged, so nothing is consumed here.
		return insets;
	}
}
