package unnamed;

import android.app.Activity;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * What a linked network share (DeepLinkLoader) does when no media server answers at its address
 * (ConnectTask): says that it failed and tells the caller the link is done.
 */
public final class HandlerTask {
    public final Callback3<UnitObject> onComplete;
    public final EndpointConfig request;
    public final Activity activity;

    public HandlerTask(Callback3<UnitObject> onComplete, EndpointConfig request, Activity activity) {
        this.onComplete = onComplete;
        this.request = request;
        this.activity = activity;
    }

    public void onMissing(EndpointConfig address) {
        UiUtils.showMessage(UiUtils.INSTANCE, activity, BaseApplication.instance.getString(R.string.error_occurred));
        if (onComplete != null) {
            onComplete.invoke();
        }
    }
}
