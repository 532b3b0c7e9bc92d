package unnamed;

/**
 * The ad SDK's default modules of this binding (stand-ins: the SDK's services are not rebuilt), so
 * each is a binding that no module backs and gives no value.
 */
public final class DefaultsHolder {
    public static final EmptyBinding DEFAULT_ID = new EmptyBinding(0);

    private DefaultsHolder() {
    }
}
