package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class BackgroundLoader {
    public final LoadTask loadTask;

    /**
     * The load is queued on the executor as soon as this object is built, and loadTask keeps a
     * handle to it.
     */
    public BackgroundLoader(Context context, Executor executor) {
        DispatchCallable dispatchCallable = new DispatchCallable(1, context);
        LoadTask task = new LoadTask(dispatchCallable);
        executor.execute(task);
        loadTask = task;
    }
}
