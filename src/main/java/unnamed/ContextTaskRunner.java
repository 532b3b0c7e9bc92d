package unnamed;

import android.content.Context;

/**
 * The ad graph's task runner binding (AppInfoProvider kind 1): the application context with the
 * executor that the graph's tasks for it run on.
 */
public final class ContextTaskRunner {
    public final Context context;
    public final Executor2 executor;

    public ContextTaskRunner(Context context, Executor2 executor) {
        this.context = context;
        this.executor = executor;
    }
}
