/*
 * On dialog cancel, tells the presenter's actions that the target was dismissed, reports a
 * dialog_action of dismiss for that target, then runs the optional DismissCallback, in that order.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.HashMap;

public final class DialogCancelListener2 implements DialogInterface.OnCancelListener {

    public final Scale presenter;

    public final DismissCallback callback;

    public DialogCancelListener2(Scale presenter, DismissCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Scale scale = presenter;
        scale.actions.notifyDismissed(scale.target);
        HashMap map = new HashMap();
        map.put("dialog_action", "dismiss");
        scale.report(scale.target, "", map);
        DismissCallback dismissCallback = this.callback;
        // The callback may be null, in which case only the notify and report steps run.
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }
}
