/*
 * Handles key events for a view, with behaviour fixed by kind: kind 0 drives a programme detail
 * dialog, and any other kind hands the event to a KeyEventForwarder. In kind 0 a long press of a
 * confirm key or a press of the menu key opens the menu for the focused row.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.Set;

public final class KeyEventListener implements View.OnKeyListener {
    public final int kind;
    public final Object target;

    public KeyEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ProgrammeDetailDialog dialog = (ProgrammeDetailDialog) target;
                boolean canceled = event.isCanceled();
                boolean handled = false;
                // Canceled events and anything other than ACTION_DOWN return false.
                if (!canceled && event.getAction() == KeyEvent.ACTION_DOWN) {
                    DpadListController list = dialog.rowList;
                    ProgrammeDetailDialog.RowItem item;
                    Number number;
                    // The focused row's id, or null when there is no list or nothing at the
                    // focused position.
                    if (list != null && (item = (ProgrammeDetailDialog.RowItem) ListUtils.getOrNull(list.getFocusedPosition(), list.items)) != null) {
                        number = item.id;
                    } else {
                        number = null;
                    }
                    Set<Integer> keys = KeyCodes.confirmKeys;
                    // Repeat count 1 is the first auto-repeat of a held confirm key, so a long
                    // press opens the menu and is consumed; later repeats fall through to return
                    // true without acting.
                    if (keys.contains(keyCode) && event.getRepeatCount() == 1) {
                        if (number != null) {
                            dialog.showMenu(number.intValue());
                        }
                    } else if (!keys.contains(keyCode) || event.getRepeatCount() <= 1) {
                        if (keys.contains(keyCode)) {
                            // The first press of a confirm key starts tracking but returns false,
                            // so the view still handles it as a click.
                            event.startTracking();
                            return handled;
                        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
                            if (number != null) {
                                dialog.showMenu(number.intValue());
                            }
                        } else {
                            // Any other key is left to the view.
                            return handled;
                        }
                    }
                    handled = true;
                }
                return handled;
            default:
                // Any other kind returns the forwarder's Boolean result, unboxed.
                return (Boolean) ((KeyEventForwarder) target).invoke(view, keyCode, event);
        }
    }
}
