/*
 * Watches global focus changes and records whether the newly focused view sits inside the
 * catalog's list or grid RecyclerView. For each of the two views it walks up the parents of the
 * new focus. It passes both results to the two focus trackers, then sets the owner's focusInside
 * to false for the list or true for the grid; focus anywhere else leaves it unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final RecyclerOwner owner;

    public RecyclerFocusListener(RecyclerOwner recyclerOwner) {
        this.owner = recyclerOwner;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View view, View view2) {
        boolean z;
        RecyclerOwner recyclerOwner = this.owner;
        RecyclerOwner.CatalogViews catalogViews = recyclerOwner.views;
        // Nothing happens while the owner has no catalog views.
        if (catalogViews != null) {
            RecyclerView listView = catalogViews.listView;
            View view3 = view2;
            // Climbs through parents until it reaches the list or hits a parent that is not a
            // View; a null new focus gives false.
            while (true) {
                if (view3 == null) {
                    z = false;
                    break;
                } else if (view3 == listView) {
                    z = true;
                    break;
                } else {
                    ViewParent parent = view3.getParent();
                    view3 = parent instanceof View ? (View) parent : null;
                }
            }
            RecyclerView gridView = catalogViews.gridView;
            boolean z2 = false;
            View view4 = view2;
            while (true) {
                if (view4 == null) {
                    break;
                } else if (view4 == gridView) {
                    z2 = true;
                    break;
                } else {
                    ViewParent parent2 = view4.getParent();
                    view4 = parent2 instanceof View ? (View) parent2 : null;
                }
            }
            catalogViews.oldFocusTracker.j(z);
            catalogViews.newFocusTracker.j(z2);
            // The list check runs first, so a view found under both containers counts as inside
            // the list.
            if (z) {
                recyclerOwner.focusInside = false;
            } else if (z2) {
                recyclerOwner.focusInside = true;
            }
        }
    }
}
