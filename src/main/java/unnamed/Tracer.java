package unnamed;

/** SwitchAction2's name for what runs before a queued task: TaskHooks.beforeRun. */
public final class Tracer {
    private Tracer() {
    }

    public static void enter() {
        TaskHooks.beforeRun();
    }
}
