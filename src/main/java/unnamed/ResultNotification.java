package unnamed;

/**
 * Tells one CallbackListener of a result (kind 9, the one TimeoutRequest uses).
 */
public final class ResultNotification implements ThrowingConsumer {
    public final int kind;
    public final ResponseResult response;

    public ResultNotification(int kind, ResponseResult response) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public void onResult(Object listener) {
        ((CallbackListener) listener).notifyResult(this.response);
    }
}
