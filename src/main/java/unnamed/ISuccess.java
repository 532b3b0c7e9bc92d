package unnamed;

/**
 * The body callback of a request sent by ActionRunner4: it hands the response (null when the
 * request failed) to the router the request was sent for. Kind 0 is the only kind that is built.
 */
public final class ISuccess implements KtFunction1 {
    public final int kind;
    public final Callback1 router;

    public ISuccess(int kind, Callback1 router) {
        this.kind = kind;
        this.router = router;
    }

    @Override
    public final Object invoke(Object response) {
        this.router.invoke(response);
        return UnitObject.instance;
    }
}
