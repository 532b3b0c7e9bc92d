package unnamed;

/** Told when something it waits for is ready (MultiTaskRunnable kind 2 posts onReady(null)). */
public interface ReadyListener {
    void onReady(Object result);
}
