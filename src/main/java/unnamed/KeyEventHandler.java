/*
 * Handles key-down events for a VOD screen, opening the order dialog for the side list's selected
 * item on a first menu press or on the first repeat of a confirm key, and choosing by repeat count
 * which keys to consume.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEventHandler implements View.OnKeyListener {
    public final VodScreen screen;

    public KeyEventHandler(VodScreen screenVod) {
        this.screen = screenVod;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        VodItem item;
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Held keys from the second repeat on: direction keys pass through, all others are
        // consumed by the final return true.
        if (keyEvent.getRepeatCount() >= 2) {
            if (KeyCodes.directionKeys.contains(i)) {
                return false;
            }
        } else if (keyEvent.getRepeatCount() != 1) {
            if (i == KeyEvent.KEYCODE_MENU) {
                DpadListController<VodItem> list = this.screen.sideList;
                if (!(list == null || (item = list.getSelectedItem()) == null)) {
                    this.screen.showOrderDialog(item);
                    return true;
                }
            } else if (7 > i || i >= 17) {
                return false;
            }
        } else if (!KeyCodes.confirmKeys.contains(i)) {
            return false;
        } else {
            DpadListController<VodItem> list2 = this.screen.sideList;
            VodItem item2 = list2 != null ? list2.getSelectedItem() : null;
            if (item2 != null) {
                this.screen.showOrderDialog(item2);
                return true;
            }
        }
        return true;
    }
}
