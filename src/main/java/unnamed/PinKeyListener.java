package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Key handling of a PinInputDialog: repeats are filtered by the guard, a digit key pushes its
 * digit (which submits the code), and a long press of a confirm key toggles the masking that the
 * dialog's snackbar tip names.
 */
public final class PinKeyListener implements DialogInterface.OnKeyListener {
    public final UiUtils.KeyRepeatGuard guard;
    public final PinInputDialog dialog;

    public PinKeyListener(UiUtils.KeyRepeatGuard guard, PinInputDialog dialog) {
        this.guard = guard;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (this.guard.onKey(keyCode, event)) {
            return true;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                this.dialog.pushDigit(keyCode - KeyEvent.KEYCODE_0);
            }
            return true;
        }
        if (KeyCodes.confirmKeys.contains(Integer.valueOf(keyCode)) && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 1) {
            PinInputDialog dialog = this.dialog;
            dialog.masked = !dialog.masked;
            dialog.updateDisplay();
            return true;
        }
        return false;
    }
}
