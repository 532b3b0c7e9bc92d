package unnamed;

/** A request's body handler (the dispatch's second callback) that hands the body to its callback (TaskInvoker2 kind 1, kind 3). */
public final class FailureAdapter implements zy1 {
    public final int kind;
    public final zy1 callback;

    public FailureAdapter(int kind, zy1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object body) {
        return callback.invoke(body);
    }
}
