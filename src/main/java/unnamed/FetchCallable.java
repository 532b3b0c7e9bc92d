/*
 * Runs the held task's runner with the holder's input and options, passing the holder itself as
 * well, and returns the runner's result.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * {@link java.util.concurrent.Callable}, который выполняет задачу, описанную в {@link TaskHolder}.
 */
final public class FetchCallable implements Callable {
    public final TaskHolder holder;

    public FetchCallable(TaskHolder taskHolder) {
        this.holder = taskHolder;
    }

    @Override
    public final Object call() {
        // Fields are read at call time, not at construction.
        var taskHolder = this.holder;
        final var runner = taskHolder.runner;
        return runner.execute(taskHolder.input, taskHolder.options, taskHolder);
    }
}
