package unnamed;

/** Small value lambdas, one per kind: kind 1 gives Boolean.TRUE (StreamLinkTask's mark of a met failure). */
public final class LambdaRunnable implements Action {
    public final int kind;

    public LambdaRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("LambdaRunnable has no kind " + this.kind);
        }
    }
}
