package unnamed;

/**
 * The one-argument callback that a request dispatch gets (TaskRunner11 0 wraps its listener in it,
 * and SuccessCallback/ErrorCallback call it with null on failure): kind 0 hands what it is called
 * with on to the listener.
 */
public final class TaskUtils4 implements zy1 {
    public final int kind;
    public final ResultListener listener;

    public TaskUtils4(int kind, ResultListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object result) {
        listener.onResult(result);
        return UnitObject.instance;
    }
}
