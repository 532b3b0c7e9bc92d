package unnamed;

/**
 * A request's (status, error) handler (the dispatch's first callback, called when the request gives
 * no body) that tells its callback the request is done by handing it null (TaskInvoker2 kind 1,
 * kind 3).
 */
public final class SuccessAdapter implements nz1 {
    public final int kind;
    public final zy1 callback;

    public SuccessAdapter(int kind, zy1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object status, Object error) {
        callback.invoke(null);
        return UnitObject.instance;
    }
}
