package unnamed;

/** ActionRunner4's name for the background queue: TaskQueue.instance. */
public final class BackgroundTasks {
    public static final TaskQueue instance = TaskQueue.instance;

    private BackgroundTasks() {
    }
}
