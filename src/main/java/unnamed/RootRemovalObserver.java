package unnamed;

import android.view.View;

/**
 * Told when the VOD library's root view leaves its window (ViewHooks.observeRemoval): the tab
 * strip's pending scroll (layoutRunnable) is dropped, as onDestroyView drops it.
 */
public final class RootRemovalObserver implements View.OnAttachStateChangeListener {
    public final VodLibraryFragment fragment;
    public final View view;

    public RootRemovalObserver(VodLibraryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (this.fragment.tabScroll != null) {
            this.fragment.tabScroll.removeCallbacks(this.fragment.layoutRunnable);
        }
    }
}
