package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The key listener of every BaseDialog: each key event (down and up) goes to the dialog's
 * onKeyDown first; a key that it leaves and whose player event the dialog claims
 * (handleBackPressed, e.g. the keys that open a picker close it again) is consumed, and its
 * release closes the dialog.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final BaseDialog owner;

    public DialogKeyListener(BaseDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        BaseDialog owner = this.owner;
        if (owner.onKeyDown(keyCode, keyEvent)) {
            return true;
        }
        InputEvent2 event = PlayerLauncher.mapKeyCode(keyCode, null);
        if (event == null || !owner.handleBackPressed(event)) {
            return false;
        }
        if (keyEvent.getAction() == KeyEvent.ACTION_UP && !keyEvent.isCanceled()) {
            owner.dismissDialog();
        }
        return true;
    }
}
