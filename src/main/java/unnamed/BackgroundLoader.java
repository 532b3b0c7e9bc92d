/*
 * Starts loading as soon as it is constructed: a kind-1 DispatchCallable runs as a FutureTask on
 * the given executor, and callers read or wait on loadTask for the result.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class BackgroundLoader {
    public final FutureTask loadTask;

    public BackgroundLoader(Context context, Executor executor) {
        DispatchCallable dispatchCallable = new DispatchCallable(1, context);
        FutureTask task = new FutureTask(dispatchCallable);
        executor.execute(task);
        loadTask = task;
    }
}
