/*
 * Runs one of two jobs, depending on which constructor built it. With a SourceLoader, call returns
 * what the loader's data source fetches. Otherwise it filters a list snapshot by a query string
 * and posts the result to the main thread as an ApplyItemsTask.
 */
package unnamed;

import android.os.Handler;

public final class LoadTask implements Action, java.util.concurrent.Callable {

    public final ListSnapshot source;
    public final RecyclerOwner owner;
    public final VodCategory settings;
    public final String path;
    public final int index;

    /**
     * List constructor: it leaves loader null, so call falls through to invoke.
     */
    public LoadTask(ListSnapshot list, RecyclerOwner owner, VodCategory settings, String path, int index) {
        this.source = list;
        this.owner = owner;
        this.settings = settings;
        this.path = path;
        this.index = index;
        this.loader = null;
    }

    /** The ad signal load of a SourceLoader (kind 1, a stand-in for the ad SDK's internals): its signal is what the loader's data source fetches. */
    public final SourceLoader loader;

    public LoadTask(SourceLoader loader, int kind) {
        this.source = null;
        this.owner = null;
        this.settings = null;
        this.path = null;
        // The kind is stored in index, and this constructor leaves every list field null.
        this.index = kind;
        this.loader = loader;
    }

    @Override
    public final Object call() {
        if (loader != null) {
            return loader.source.fetch();
        }
        return invoke();
    }

    @Override
    public final Object invoke() {
        System.currentTimeMillis();
        // filterByQuery receives the sort key derived from settings and returns an int array that
        // is handed to ApplyItemsTask.
        int[] filtered = ListUtils2.filterByQuery(source, RecyclerOwner.sortKeyFor(settings), path);
        // Fixed at -1, so the apply task is posted immediately.
        long delayMs = -1L;
        ApplyItemsTask applyTask = new ApplyItemsTask(index, owner, source, filtered);
        if (delayMs <= 0L) {
            TaskUtils.mainHandler.getValue().post(applyTask);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(applyTask, delayMs);
        }
        return UnitObject.INSTANCE;
    }

}
