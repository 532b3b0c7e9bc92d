package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * The keys on a button of the VOD catalogue's action row (menu, filter chip, jump, sort): left and
 * right move to the neighbouring visible button (CatalogViews.neighbor), swapped in a right-to-left
 * layout; at either end, and for any other key, the system's focus search takes over.
 */
public final class ActionKeyListener implements View.OnKeyListener {
    public final View view;
    public final RecyclerOwner.CatalogViews views;
    public final RecyclerOwner owner;

    public ActionKeyListener(View view, RecyclerOwner.CatalogViews views, RecyclerOwner owner) {
        this.view = view;
        this.views = views;
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        int offset;
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            offset = -1;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            offset = 1;
        } else {
            return false;
        }
        if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            offset = -offset;
        }
        View next = views.neighbor(offset, view);
        if (next == null) {
            return false;
        }
        next.requestFocus();
        return true;
    }
}
