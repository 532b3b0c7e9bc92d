package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.RecordingStorage;

public final class NasAddressDialogAction implements Action {
    public final Activity activity;
    public final String address;
    public final Action<UnitObject> fallback;

    public NasAddressDialogAction(Action<UnitObject> action, Activity activity2, String str) {
        this.activity = activity2;
        this.address = str;
        this.fallback = action;
    }

    @Override
    public final Object invoke() {
        String httpUrl;
        String str = this.address;
        if (str != null) {
            // An address that fails the HTTP check is dropped, so the field never starts with a
            // rejected value.
            if (!RecordingStorage.isHttpUrl(str)) {
                str = null;
            }
            httpUrl = str != null ? str : "https://";
        } else {
            httpUrl = "https://";
        }
        Context context = BaseApplication.instance;
        if (context == null) {
            context = null;
        }
        String string = context.getString(R.string.recording_net_address);
        TextInputDialog textInputDialog = new TextInputDialog(string, false, null, null, 14);
        // The second argument is a sample address shown next to the starting text.
        textInputDialog.setInputText(httpUrl, "https://nas.local:5006/Recordings");
        Activity activity2 = this.activity;
        textInputDialog.buildDialog(activity2, null, new DispatchLambda2(activity2, 4, new ShareIntentHandler(activity2, 7, this.fallback)));
        return UnitObject.instance;
    }
}
