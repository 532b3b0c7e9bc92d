package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.MainController;

/**
 * Focus tracker.
 */
public final class FocusTracker implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final MainController host;

    public final RecyclerView recyclerView;

    public FocusTracker(MainController mainController, RecyclerView recyclerView) {
        this.host = mainController;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {

        if (oldFocus == null || newFocus == null) {
            return;
        }

        // Walk up newFocus ancestors.
        View walk = newFocus;
        while (walk != null) {
            if (walk == this.recyclerView) {
                // newFocus lies inside the RecyclerView. Check whether oldFocus does too.
                boolean found = false;
                View walk2 = oldFocus;
                while (walk2 != null) {
                    if (walk2 == this.recyclerView) {
                        found = true;
                        break;
                    }
                    ViewParent parent = walk2.getParent();
                    View parentView = parent instanceof View ? (View) parent : null;
                    walk2 = parentView;
                }
                if (found) {
                    // focus stays within the RecyclerView; do not update.
                    return;
                }
                // focus entered the RecyclerView from outside; remember where it came from.
                WeakReference ref = new WeakReference(oldFocus);
                this.host.lastFocusedView = ref;
                return;
            }
            ViewParent parent = walk.getParent();
            View parentView = parent instanceof View ? (View) parent : null;
            walk = parentView;
        }
    }
}
