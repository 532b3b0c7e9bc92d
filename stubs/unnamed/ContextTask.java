package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

/** Stand-in for the ad SDK's internals: a task bound to the app's context, its dependency and its executor. No ad is ever really loaded. */
public final class ContextTask {
    public final Context context;
    public final TaskDependency dependency;
    public final Executor executor;

    public ContextTask(Context context, TaskDependency dependency, Executor executor) {
        this.context = context;
        this.dependency = dependency;
        this.executor = executor;
    }
}
