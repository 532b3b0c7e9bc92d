/*
 * Invoking this action schedules a UriTask with the storage path, the activity and the completion
 * callback, then returns the unit value at once. The work itself runs later in the scheduled task.
 */
package studio.daldefen.ottnavigator.recording;

import android.app.Activity;

import unnamed.Action;
import unnamed.UriTask;
import unnamed.TaskUtils;
import unnamed.UnitObject;

public final class StorageMigrationAction implements Action {
    public final Activity activity;
    public final RecordingStorage.StorageInfo settings;
    public final Action<UnitObject> onComplete;

    public StorageMigrationAction(Activity activity, RecordingStorage.StorageInfo storageInfo, Action<UnitObject> action) {
        this.activity = activity;
        this.settings = storageInfo;
        this.onComplete = action;
    }

    @Override
    public final Object invoke() {
        String path = settings.path;
        TaskUtils.schedule2(new UriTask(path, activity, onComplete, 11));
        return UnitObject.instance;
    }
}
