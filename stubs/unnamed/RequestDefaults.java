package unnamed;

/**
 * The ad SDK's default module of this binding (a stand-in: the SDK's service is not rebuilt), so
 * PROVIDER is a binding that no module backs and gives no value.
 */
public final class RequestDefaults {
    public static final EmptyBinding PROVIDER = new EmptyBinding(0);

    private RequestDefaults() {
    }
}
