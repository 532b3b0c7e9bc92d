package unnamed;

/**
 * The ad SDK's default module of this binding (a stand-in: the SDK's service is not rebuilt), so
 * DEFAULT is a binding that no module backs and gives no value.
 */
public final class SignalCollectors {
    public static final EmptyBinding DEFAULT = new EmptyBinding(0);

    private SignalCollectors() {
    }
}
