package unnamed;

/**
 * The ad SDK's default module of this binding (a stand-in: the SDK's service is not rebuilt), so
 * defaultProvider is a binding that no module backs and gives no value.
 */
public final class StaticBindings {
    public static final EmptyBinding defaultProvider = new EmptyBinding(0);

    private StaticBindings() {
    }
}
