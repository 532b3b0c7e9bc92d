package unnamed;

import android.app.Activity;

/**
 * Opens a guide programme that is not on now and has no archive to play (GuideDialog's click on a
 * future programme): its details dialog, where it can be recorded, as the other guide lists open
 * one (ClickHandler3: EpgInfoDialog over the row and its programme).
 */
public final class ArchiveLauncher {
    public final ListItem item;
    public final Activity activity;
    public final Object extra;

    public ArchiveLauncher(ListItem item, Activity activity, Object extra) {
        this.item = item;
        this.activity = activity;
        this.extra = extra;
    }

    public void start() {
        new EpgInfoDialog(item, item.program, false).show(activity);
    }
}
