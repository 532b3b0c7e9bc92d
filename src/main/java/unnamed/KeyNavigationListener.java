/*
 * Key listener for one child of a row inside a parent ViewGroup. D-pad left and right move focus
 * between siblings, and D-pad down hands focus to the panel's list controller. It acts only on
 * key-down events while the panel's lastNarrow equals false, and in right-to-left layouts it swaps
 * left and right first. Left, right and down always consume the event, even when focus does not
 * move; other keys return false.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import np.NPFog;

public final class KeyNavigationListener implements View.OnKeyListener {
    public final PlayerFocusHost panel;
    public final View view;
    public final ViewGroup parent;

    public KeyNavigationListener(PlayerFocusHost panel, View view, ViewGroup parent) {
        this.panel = panel;
        this.view = view;
        this.parent = parent;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && Objects2.equals(panel.lastNarrow, Boolean.FALSE)) {
            // Left and right are swapped in right-to-left layouts
            if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
                }
            }
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT: {
                    // At the first child (index 0), focus leaves the row for a view looked up in
                    // the panel's container, and only when that view is VISIBLE.
                    int index = parent.indexOfChild(view);
                    if (index > 0) {
                        parent.getChildAt(index - 1).requestFocus();
                        return true;
                    }
                    View focus = panel.container;
                    View focusView = focus == null ? null : focus;
                    View obtainedFocus = focusView.findViewById(NPFog.d(2137093055));
                    if (obtainedFocus != null) {
                        View focusView2;
                        focusView2 = obtainedFocus.getVisibility() == View.VISIBLE ? obtainedFocus : null;
                        if (focusView2 != null) {
                            focusView2.requestFocus();
                            return true;
                        }
                    }
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    int index = parent.indexOfChild(view);
                    // getChildAt gives null past the last child, so at the end of the row focus
                    // stays put but the key is still consumed.
                    View familyView = parent.getChildAt(index + 1);
                    if (familyView != null) {
                        familyView.requestFocus();
                        return true;
                    }
                    return true;
                }
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                    // When the list is visible but not focused, a successful request to focus its
                    // selection ends handling.
                    if (!panel.listFocused && panel.listVisible) {
                        DpadListController listCtrl = panel.dpadListController;
                        if (listCtrl != null && listCtrl.requestFocusOnSelection()) {
                            return true;
                        }
                    }
                    // Otherwise the selection is refocused, unless the side menu is open and its
                    // list screen can still scroll either way. In that case the key is consumed
                    // without moving focus.
                    if (!panel.isSideMenuOpen() || ((panel.listScreen == null || !panel.listScreen.canScrollDown()) && (panel.listScreen == null || !panel.listScreen.canScrollUp()))) {
                        DpadListController listCtrl = panel.dpadListController;
                        if (listCtrl != null) {
                            listCtrl.requestFocusOnSelection();
                        }
                        return true;
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
