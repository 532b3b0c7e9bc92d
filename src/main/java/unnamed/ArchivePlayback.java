package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function2;

/**
 * The airing list's pick from a programme's context menu (ProgrammeDetailDialog.showContextMenu):
 * plays the chosen channel and airing as the plain menu does (TwoArgFunction kind 0), then runs the
 * dialog's update callback, if any. The snapshot and index are the list it was opened with.
 */
public final class ArchivePlayback implements Function2 {
    public final ArchiveIndex snapshot;
    public final int index;
    public final Activity activity;
    public final Action update;

    public ArchivePlayback(ArchiveIndex snapshot, int index, Activity activity, Action update) {
        this.snapshot = snapshot;
        this.index = index;
        this.activity = activity;
        this.update = update;
    }

    @Override
    public final Object invoke(Object channel, Object item) {
        PlayerLauncher.openWithCurrent(activity, (Channel) channel, (ListItem) item);
        if (update != null) { // none from a home archive tile (ArchiveHomeProvider.load)
            update.invoke();
        }
        return UnitObject.instance;
    }
}
