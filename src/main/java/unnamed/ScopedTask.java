package unnamed;

import kotlin.jvm.functions.Function1;

/** A task that runs for an activity: its body is handed the ActivityScope (ThunkRunner kind 9). */
public final class ScopedTask {
    public final Function1<ActivityScope, Object> body;

    public ScopedTask(Function1<ActivityScope, Object> body) {
        this.body = body;
    }

    public static Object run(ScopedTask task, ActivityScope scope) {
        return task.body.invoke(scope);
    }
}
