package unnamed;

import android.app.Activity;

/**
 * A plain sheet shown over an activity (SwitchedLambda 2 opens one with nothing given): its message
 * as a summary line, and what runs when it closes. Bits of defaults leave the message (1) and the
 * close action (2) out, as the other dialogs' masks do.
 */
public final class ActionDialog {
    public final CharSequence message;
    public final Action<UnitObject> onClose;

    public ActionDialog(CharSequence message, Action<UnitObject> onClose, int defaults) {
        this.message = (defaults & 1) != 0 ? null : message;
        this.onClose = (defaults & 2) != 0 ? null : onClose;
    }

    public final void show(Activity activity) {
        OptionSheet sheet = new OptionSheet(12, onClose, null, false);
        if (message != null) {
            OptionSheet.addSummary$default(sheet, message.toString(), null, 2);
        }
        sheet.show(activity);
    }
}
