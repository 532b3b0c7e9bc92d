package unnamed;

import android.view.ViewTreeObserver;

/**
 * Told when the layout of a watched window or view changes (LayoutWatcher registers it on the
 * window's and the view's tree observers).
 */
public interface LayoutListener extends ViewTreeObserver.OnGlobalLayoutListener {
}
