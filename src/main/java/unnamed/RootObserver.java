package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The VOD library root's global focus observer (ViewHooks.observe): a tab taking focus from outside the header goes back to the selected tab. */
public final class RootObserver
        implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final VodLibraryFragment owner;
    public final View anchor;

    public RootObserver(VodLibraryFragment owner,
                        View anchor) {
        this.owner = owner;
        this.anchor = anchor;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus,
                                            View newFocus) {
        if (newFocus == null) return;

        // Check: new focus must be in tab container
        LinearLayout tabContainer = this.owner.tabContainer;
        ViewParent parent = newFocus.getParent();
        if (parent != (tabContainer == null ? null : tabContainer))
            return;

        // If old focus is inside headerView, don't redirect
        if (oldFocus != null) {
            View headerView = this.owner.headerView;
            if (headerView == null) headerView = null;

            for (View v = oldFocus; v != null; ) {
                if (v == headerView) return;
                ViewParent vp = v.getParent();
                if (vp instanceof View) {
                    v = (View) vp;
                } else {
                    v = null;
                }
            }
        }

        // Skip if new focus is the last focused tab
        if (newFocus == this.owner.lastFocusedTab) return;

        // Get selected tab view
        TextView selectedTab = this.owner.tabViews.get(this.owner.selectedTab);
        if (selectedTab == null) return;

        // Already on selected tab? Don't redirect.
        if (newFocus == selectedTab) return;

        // Scroll the tab strip so the newly focused tab stays in view (DeferredTask2 kind 1)
        DeferredTask2 task =
                new DeferredTask2(this.owner, 1, newFocus);
        this.anchor.post(task);
    }
}
