/*
 * Restore-sheet entry paired with the settings_provider label: on invoke it starts the restore
 * task with ConfigFlags 0x7E and the captured menu, activity, URL and title.
 */
package unnamed;

import android.app.Activity;

public final class ProviderAction implements Action {
    public final ActivityBackupMenu menu;
    public final Activity activity;
    public final String url;
    public final String title;

    public ProviderAction(ActivityBackupMenu menu, Activity activity, String url, String title) {
        this.menu = menu;
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public final Object invoke() {
        ConfigFlags configFlags = new ConfigFlags(0x7E);
        ActivityBackupMenu.startTask(menu, configFlags, activity, url, title);
        // Returns the unit instance to satisfy the Action contract; the work itself runs through
        // startTask.
        return UnitObject.instance;
    }
}
