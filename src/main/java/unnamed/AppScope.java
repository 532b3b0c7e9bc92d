package unnamed;

/**
 * The scope of one ad load: the task context it runs in and the listener it reports to (kind and
 * flag tell which step of the load it closes). The ad SDK's graph builder hands one in to the
 * registry as a bound instance.
 */
public final class AppScope {
    public final TaskContext context;
    public final NativeAdListener listener;
    public final int kind;
    public final boolean flag;

    public AppScope(TaskContext context, NativeAdListener listener, int kind, boolean flag) {
        this.context = context;
        this.listener = listener;
        this.kind = kind;
        this.flag = flag;
    }
}
