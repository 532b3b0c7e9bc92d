package unnamed;

/** The task context that the server-time stamps (LazyValueSupplier2 11) run in; the time offset itself is TaskUtils.retryDelay. */
public final class ServerClock {
    public static TaskContext context;

    private ServerClock() {
    }
}
