package unnamed;

/**
 * Tells one CallbackListener that the call failed, with the failure's parcel (kind 9, the one
 * TimeoutRequest uses).
 */
public final class FailureNotification implements ThrowingConsumer {
    public final int kind;
    public final ResponseInfoParcel info;

    public FailureNotification(int kind, ResponseInfoParcel info) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public void onResult(Object listener) {
        ((CallbackListener) listener).notifyFailed(this.info);
    }
}
