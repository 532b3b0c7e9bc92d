/*
 * Action with two behaviours chosen by kind. Kind 0 asks a settings screen to sync with the given
 * state. Any other kind opens the system folder picker from an Activity, and the picker's result
 * goes to a callback. The picker runs only when the Activity is a BaseActivity, because only that
 * type offers the callback map the result is routed through.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public final class OpenDocumentTreeAction implements Action {
    public final int kind;
    public final Object target;
    public final Object callback;

    public OpenDocumentTreeAction(Object target, int kind, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        Object callback = this.callback;
        Object target = this.target;
        switch (kind) {
            // Kind 0: target is a SettingsScreen2 and callback is the SyncState to pass to it.
            case 0:
                ((SettingsScreen2) target).syncDevice((SyncState) callback);
                return UnitObject.instance;
            default:
                Activity activity = (Activity) target;
                Action pickerCallback = (Action) callback;
                // For a non-BaseActivity nothing is registered or launched, and the action quietly
                // returns.
                boolean isStudioActivity = activity instanceof BaseActivity;
                BaseActivity studioActivity;
                if (isStudioActivity) {
                    studioActivity = (BaseActivity) activity;
                } else {
                    studioActivity = null;
                }
                if (studioActivity != null) {
                    DispatchCallback dispatchCallback = new DispatchCallback(activity, 3, pickerCallback);
                    // The callback is stored under request code 1017 before the launch, so the
                    // result delivered for that same code can find it.
                    studioActivity.activityResultCallbacks.put(1017, dispatchCallback);
                    // Read, write and persistable grants are requested so that access to the
                    // chosen folder can be kept beyond this result.
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    try {
                        ((BaseActivity) activity).startActivityForResult(intent, 1017);
                    } catch (ActivityNotFoundException ex) {
                        UiUtils uiUtils = UiUtils.INSTANCE;
                        Context ctx = studio.daldefen.ottnavigator.BaseApplication.instance;
                        UiUtils.showMessage(uiUtils, activity, ctx.getString(appnovatica.stbp.R.string.recording_storage_no_picker));
                    }
                }
                return UnitObject.instance;
        }
    }
}
