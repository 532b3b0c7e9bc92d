package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory) that no
 * module backs here: it gives no value; kind tells which binding it is.
 */
public final class LifecycleSupplier extends MemoProvider {

    public LifecycleSupplier(int kind) {
        super(kind, null);
    }
}
