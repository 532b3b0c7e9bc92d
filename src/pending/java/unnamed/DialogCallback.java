package unnamed;

import android.app.Activity;

/**
 * The dismiss hook ChannelManageDialog.showDialog gives the list dialog it opens (kind 1): when
 * that dialog closes, the completion callback that the opening ChannelManageDialog was built with
 * runs (LocalizedValueProvider passes ActivityContext.onComplete there).
 */
public final class DialogCallback implements Action<UnitObject> {
    public final ChannelManageDialog owner;
    public final Activity activity;
    public final int kind;

    public DialogCallback(ChannelManageDialog owner, Activity activity, int kind) {
        this.owner = owner;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        Action<UnitObject> onDismiss = this.owner.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
        return UnitObject.instance;
    }
}
