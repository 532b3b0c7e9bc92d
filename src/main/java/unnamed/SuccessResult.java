package unnamed;

/**
 * Tells one CallbackListener that its call completed (kind 28, the one TimeoutRequest uses).
 */
public final class SuccessResult implements ThrowingConsumer {
    /** The app graph's result module: gives a SuccessResult of the one kind that it handles. */
    public static final Provider2 FACTORY = new Provider2() {
        @Override
        public Object get() {
            return new SuccessResult(28);
        }
    };

    public final int kind;

    public SuccessResult(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object listener) {
        ((CallbackListener) listener).notifyCompleted();
    }
}
