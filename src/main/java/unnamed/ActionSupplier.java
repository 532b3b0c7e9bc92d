/*
 * Runs one of two dialog actions chosen by kind, and always returns UnitObject.instance. Kind 0
 * asks for a network recording address in a text input dialog prefilled with a sample SMB path,
 * and the confirm button goes through a ShareCallback built around a blank share entry. Any other
 * kind shows dialog 1 through DialogHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ActionSupplier implements Action {

    public final int kind;
    public final Activity activity;
    public final Action callback;
    public ActionSupplier(int kind, Action action, Activity activity) {
        this.kind = kind;
        this.activity = activity;
        this.callback = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Blank share entry handed to the ShareCallback below, together with the sample
                // path and this action's callback.
                NetSourceUtils.NetShareEntry netShareEntry = new NetSourceUtils.NetShareEntry(null, "", "", null, null, "");
                Activity activity = this.activity;
                // Cancelling the prompt goes back to the list of network sources.
                DispatchTask2 callbackWrapper = new DispatchTask2(activity, 4, this.callback);
                Context context = BaseApplication.instance;
                String title = context.getString(R.string.recording_net_address);
                ShareCallback shareCallback = new ShareCallback(netShareEntry, activity, "smb://192.168.1.10/video/", this.callback, 0);
                TextInputDialog dialog = new TextInputDialog(title, false, 17, null, 10);
                dialog.setInputText("", "smb://192.168.1.10/video/");
                dialog.buildDialog(activity, callbackWrapper, new ActionDispatcher8(activity, 2, shareCallback));
                break;
            default:
                DialogHelper.showDialog(1, this.callback, this.activity);
        }
        return UnitObject.instance;
    }
}
