package unnamed;

import android.app.Activity;

/**
 * The dismiss hook ChannelManageDialog.showDialog gives the list dialog it opens (kind 1): when
 * that dialog closes, the completion callback that the opening ChannelManageDialog was built with
 * runs (LocalizedValueProvider passes ActivityContext.onComplete there).
 * Kind 3: SearchButtonRunnable's search-text callback for a settings entry (TextInputDialog hands it
 * the text): the text is kept in the page's store as "search" and the entry's tap runs again with it.
 */
public final class DialogCallback implements Action<UnitObject>, UnaryFunction<String, UnitObject> {
    public final Object owner;
    public final Object activity;
    public final int kind;

    public DialogCallback(ChannelManageDialog owner, Activity activity, int kind) {
        this.owner = owner;
        this.activity = activity;
        this.kind = kind;
    }

    public DialogCallback(Object owner, int kind, Object activity) {
        this.owner = owner;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke(String text) {
        AppLifecycle entry = (AppLifecycle) this.owner;
        ActivityContext context = (ActivityContext) this.activity;
        context.store.put("search", text);
        if (entry.onClick != null) {
            entry.onClick.invoke(context);
        }
        return UnitObject.instance;
    }

    @Override
    public UnitObject invoke() {
        Action<UnitObject> onDismiss = ((ChannelManageDialog) this.owner).onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
        return UnitObject.instance;
    }
}
