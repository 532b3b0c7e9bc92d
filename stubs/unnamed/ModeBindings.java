package unnamed;

/**
 * The ad SDK's default modules of this binding (stand-ins: the SDK's services are not rebuilt), so
 * each is a binding that no module backs and gives no value.
 */
public final class ModeBindings {
    public static final ModeSupplier DEFAULT = new ModeSupplier(0);

    private ModeBindings() {
    }
}
