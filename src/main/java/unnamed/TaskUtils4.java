package unnamed;

/**
 * The one-argument callback that a request dispatch gets (TaskRunner11 0 wraps its listener in it,
 * and TaskRunner2 0 likewise; SuccessCallback/ErrorCallback call it with null on failure): kinds 0
 * and 1 hand what it is called with on to the listener.
 */
public final class TaskUtils4 implements KtFunction1 {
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
