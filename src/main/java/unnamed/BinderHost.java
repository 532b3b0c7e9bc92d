package unnamed;

/** The binder that answers the measurement calls of TransactionHandler through the bridge of the SDK that it holds. */
public final class BinderHost extends TransactionHandler {
    public final Sdk holder;

    public BinderHost(String descriptor, Sdk holder) {
        super(descriptor);
        this.holder = holder;
    }

    /** The measurement SDK as the binder sees it: its bridge runs every call. */
    public static final class Sdk {
        public final Object bridge;

        public Sdk(BridgeContext bridge) {
            this.bridge = bridge;
        }
    }
}
