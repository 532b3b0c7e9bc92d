package unnamed;

/**
 * Hands an action to the background queue (TaskQueue.instance) under a key once its delay is
 * over: the queue runs it once however often it is posted under that key while it waits, and only
 * while its condition still holds when its turn comes (GuideLoadTask's retry of a guide load that
 * found nothing: the key is "guide/" and the channel key, the condition the load's PopupTask).
 * Kind 1 is the only kind its caller posts.
 */
public final class PopupRequestRunnable implements Runnable {
    public final Action<Boolean> condition;
    public final String key;
    public final Action action;
    public final int kind;

    @SuppressWarnings("unchecked")
    public PopupRequestRunnable(Action condition, String key, Action action, int kind) {
        this.condition = condition;
        this.key = key;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TaskQueue.instance.post(key, new TaskQueue.Item(condition, action));
    }
}
