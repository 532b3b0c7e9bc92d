package unnamed;

import android.os.Handler;

public final class LoadTask implements Action {

    public final ListSnapshot source;
    public final RecyclerOwner owner;
    public final MediaSource2 settings;
    public final String path;
    public final int index;

    public LoadTask(ListSnapshot list, RecyclerOwner owner, MediaSource2 settings, String path, int index) {
        this.source = list;
        this.owner = owner;
        this.settings = settings;
        this.path = path;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        System.currentTimeMillis();
        int[] filtered = ListUtils2.filterByQuery(source, RecyclerOwner.sortKeyFor(settings), path);
        long delayMs = -1L;
        ApplyItemsTask applyTask = new ApplyItemsTask(index, owner, source, filtered);
        if (delayMs <= 0L) {
            ((Handler) TaskUtils.mainHandler.getValue()).post(applyTask);
        } else {
            ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(applyTask, delayMs);
        }
        return UnitObject.INSTANCE;
    }

}
