package unnamed;

import android.app.Activity;

/**
 * Tells the user where recordings are stored (queued on the main loop by RecordingStartTask once a
 * new path is set, and by the settings' storage entry for the current one).
 */
public final class StoragePathPrompt implements Action<UnitObject> {
    public final Activity activity;
    public final String path;
    /** True when the path was just set. */
    public final boolean changed;

    public StoragePathPrompt(Activity activity, String path, boolean changed) {
        this.activity = activity;
        this.path = path;
        this.changed = changed;
    }

    @Override
    public final UnitObject invoke() {
        if (!this.activity.isFinishing()) {
            UiUtils.showMessage(UiUtils.INSTANCE, this.activity, this.path);
        }
        return UnitObject.INSTANCE;
    }
}
