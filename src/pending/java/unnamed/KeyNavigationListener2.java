/*
 * Handles D-pad and search keys for a catalog view, moving focus inside the search bar, or
 * collapsing and scrolling the catalog views otherwise. Only key-down events are handled. Each
 * branch's return value tells Android whether the key was consumed or should get default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class KeyNavigationListener2 implements View.OnKeyListener {
    public final View view;
    public final RecyclerOwner.CatalogViews state;
    public final RecyclerOwner presenter;

    public KeyNavigationListener2(View view, RecyclerOwner.CatalogViews views, RecyclerOwner presenterImpl) {
        this.view = view;
        this.state = views;
        this.presenter = presenterImpl;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        RecyclerOwner.CatalogViews recyclerStates = this.state;
        View focused = recyclerStates.overlay;
        // Key-up and other actions return false, so they fall through to default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        View view = this.view;
        // The view counts as inside the search box when its direct parent is the search bar.
        boolean in_searchbox = recyclerStates.searchBar == view.getParent();

        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            RecyclerOwner.openSearch(presenter);
            return true;
        }

        if (keyCode != KeyEvent.KEYCODE_DPAD_UP) {
            if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                        return false;
                    }

                    // Outside the search bar, RIGHT is consumed without doing anything. Inside it,
                    // focus moves to the next sibling, and when there is none the key still ends
                    // up consumed.
                    if (!in_searchbox) {
                        return true;
                    }

                    View swap = recyclerStates.sibling(1, view);
                    if (swap != null) {
                        swap.requestFocus();
                        return true;
                    }
                } else if (in_searchbox) {
                    View swap = recyclerStates.sibling(-1, view);
                    if (swap != null) {
                        swap.requestFocus();
                        return true;
                    }

                    // With no previous sibling, LEFT collapses only when the views are not compact
                    // and the overlay is visible. Otherwise it returns false, so Android's default
                    // focus search runs.
                    boolean should_recale = !recyclerStates.compact && (focused.getVisibility() == View.VISIBLE);
                    if (should_recale) {
                        recyclerStates.collapse();
                    }

                    return should_recale;
                }
                return true;
            }

            if (!in_searchbox) {
                recyclerStates.moveDown();
                return true;
            }

            // In the search bar, DOWN first collapses a compact layout whose overlay is visible.
            if (recyclerStates.compact && (focused.getVisibility() == View.VISIBLE)) {
                recyclerStates.collapse();
                return true;
            }

            // From the last item, DOWN tries to collapse. If collapse fails or the view is not
            // last, it tries moveDown, and as a last resort it collapses anyway, so DOWN is always
            // consumed.
            boolean ok = (view == recyclerStates.lastItem) && recyclerStates.collapse();
            if (ok || recyclerStates.moveDown()) {
                return true;
            }

            recyclerStates.collapse();
            return true;
        }

        // UP acts only on the first press and not on auto-repeats, yet every UP event is consumed.
        // Outside the search bar, it collapses when it can and otherwise moves up.
        if (event.getRepeatCount() == 0) {
            if (!in_searchbox) {
                if (!recyclerStates.collapse()) {
                    recyclerStates.moveUp();
                }
            }
        }
        return true;
    }

}
