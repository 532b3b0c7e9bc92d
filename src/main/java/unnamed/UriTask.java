package unnamed;

import android.app.Activity;

/**
 * Takes a chosen recordings location as the storage directory (kind 11, the one its callers
 * build): the document tree picked in the folder picker (DispatchCallback kind 3, whose URI it
 * gets after the persisted permission is taken), an address typed into the storage dialog
 * (ShareIntentHandler) or a storage of the list (StorageMigrationAction). It runs on the
 * scheduler (TaskUtils.schedule2), stores the location in Prefs.storageDir as FileDeleteAction
 * does for a plain folder, and then runs the callback on the main thread, where the dialogs that
 * build it refresh themselves.
 */
public final class UriTask implements KtFunction0<UnitObject> {
    public final String uri;
    public final Activity activity;
    public final Action callback;
    public final int kind;

    public UriTask(String uri, Activity activity, Action callback, int kind) {
        this.uri = uri;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        Prefs.storageDir.set(uri);
        if (callback != null) {
            Analytics.post(Analytics.instance, callback);
        }
        return UnitObject.instance;
    }
}
