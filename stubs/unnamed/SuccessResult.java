package unnamed;

/**
 * Tells one CallbackListener that its call completed (kind 28, the one TimeoutRequest uses).
 */
public final class SuccessResult implements ThrowingConsumer {
    /** A binding of the ad SDK's component graph that no module backs here (it gives no value). */
    public static final EmptyBinding DEFAULT = new EmptyBinding(0);

    /** The app graph's result module: gives a SuccessResult of the one kind that it handles. */
    public static final Provider2 FACTORY = new Provider2() {
        @Override
        public Object get() {
            return new SuccessResult(28);
        }
    };

    /** The same result module under the name that the ad graphs read. */
    public static final Provider2 instance = FACTORY;

    public final int kind;

    public SuccessResult(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object listener) {
        ((CallbackListener) listener).notifyCompleted();
    }
}
