package unnamed;

/** Told when a task it waits for is complete. */
public interface TaskListener {
    void onComplete();
}
