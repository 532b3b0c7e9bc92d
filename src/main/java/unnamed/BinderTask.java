package unnamed;

/** A deferred call that DispatchRunnable9 kind 7 executes on the thread it is posted to. */
public interface BinderTask {
    void execute();
}
