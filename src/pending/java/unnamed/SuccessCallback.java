package unnamed;

/**
 * The two-argument callback that a request dispatch gets beside its body callback: it is called
 * with (status code, error) when the request gives no body. The handler that would have got the
 * body is then called with null, so a caller learns once, either way, that its request is done.
 */
public final class SuccessCallback implements nz1 {
    public final zy1 handler;
    public final Object request;

    public SuccessCallback(zy1 handler, Object request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final Object invoke(Object code, Object error) {
        if (error instanceof Exception) {
            TaskUtils.logError((Exception) error, String.valueOf(this.request));
        }
        this.handler.invoke(null);
        return UnitObject.instance;
    }
}
