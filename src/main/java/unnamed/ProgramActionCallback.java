package unnamed;

/**
 * The callback a programme-action request hands its launcher (DispatchingLambda kind 7): it holds
 * the request it answers; kind 0 is the one the tree builds.
 */
public final class ProgramActionCallback implements Action<Object> {
    public final int kind;
    public final ProgramActionRequest request;

    public ProgramActionCallback(int kind, ProgramActionRequest request) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public Object invoke() {
        return UnitObject.instance;
    }
}
