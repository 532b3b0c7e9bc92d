/*
 * When invoked, opens a text input dialog titled with the recording network address resource,
 * prefilled with the stored address if it passes the startsWith check and empty otherwise. The
 * dialog is wired to the activity through a DispatchLambda2 that wraps a ShareIntentHandler built
 * with code 7 and the callback. The Unit instance is returned so the class can serve as a
 * no-argument action.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.RecordingStorage;

public final class RecordingShareAction implements Action {

    public final Activity activity;
    public final String address;
    public final Action<UnitObject> callback;

    public RecordingShareAction(Action callback, Activity activity, String address) {
        this.activity = activity;
        this.address = address;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Starts empty so the field still gets a non-null value when there is no address or the
        // check rejects it.
        String ip = "";
        String current = this.address;
        if (current != null) {
            Object cache = RecordingStorage.fileCache;
            if (!kotlin.text.StringsKt.startsWith(current, "", true)) {
                current = null;
            }
            if (current != null) {
                ip = current;
            }
        }
        Context ctx = BaseApplication.instance;
        if (ctx == null) ctx = null;
        // Needs BaseApplication.instance set before invoke runs.
        String title = ctx.getString(R.string.recording_net_address);
        ShareIntentHandler handler = new ShareIntentHandler(this.activity, 7, callback);
        TextInputDialog picker = new TextInputDialog(
                title, false, null, null, 14);
        String hint = "smb://192.168.1.10/share/Recordings";
        picker.setInputText(ip, hint);
        picker.buildDialog(activity, null,
                new DispatchLambda2(
                        activity, 4, handler));
        // Returns right after building the dialog; the entered text arrives later through the
        // handler.
        return UnitObject.instance;
    }
}
