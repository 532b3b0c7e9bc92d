package unnamed;

/**
 * Tells one CallbackListener that its call completed (kind 28, the one TimeoutRequest uses).
 */
public final class SuccessResult implements ThrowingConsumer {
    public final int kind;

    public SuccessResult(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object listener) {
        ((CallbackListener) listener).notifyCompleted();
    }
}
