package unnamed;

/**
 * The ad SDK's default module of this binding (a stand-in: the SDK's service is not rebuilt), so
 * appInfoFactory is a binding that no module backs and gives no value.
 */
public final class SharedFactories {
    public static final EmptyBinding appInfoFactory = new EmptyBinding(0);

    private SharedFactories() {
    }
}
