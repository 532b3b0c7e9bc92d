package unnamed;

import java.util.concurrent.Executor;

/** An action and the executor that it runs on when it is not run in place (a click runs it in place). */
public final class ActionHolder {
    public final Executor executor;
    public final Action<?> action;

    public ActionHolder(Executor executor, Action<?> action) {
        this.executor = executor;
        this.action = action;
    }
}
