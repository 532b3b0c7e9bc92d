package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * Loads, off the UI thread, the guide entry of one airing of a programme card (kind 0,
 * ProgrammeDetailDialog.loadCard): the channel's programme that starts with the airing. The entry,
 * or null when the guide has none, goes back to the card on the UI thread
 * (CacheAndSelectRunnable), held only weakly by its activity.
 */
public final class EntryLoadTask implements Action<UnitObject> {
    public final ArchiveData data;
    public final int index;
    public final Channel channel;
    public final ProgrammeDetailDialog dialog;
    public final int kind;

    public EntryLoadTask(ArchiveData data, int index, Channel channel, ProgrammeDetailDialog dialog, int kind) {
        this.data = data;
        this.index = index;
        this.channel = channel;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        ProgramEntry entry = ArchiveUi.findMatchingEntry(this.data, this.index, this.channel);
        Activity activity = this.dialog.activity;
        TaskUtils.mainHandler.getValue().post(
                new CacheAndSelectRunnable(new WeakReference<>(activity), this.dialog, this.data, this.index, entry));
        return UnitObject.instance;
    }
}
