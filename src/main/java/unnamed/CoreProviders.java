package unnamed;

/**
 * The ad SDK's core modules of the request graph (stand-ins: the SDK's services are not rebuilt),
 * so each is a binding that no module backs and gives no value.
 */
public final class CoreProviders {
    public static final PlatformSource PLATFORM = new PlatformSource(0);
    public static final EmptyBinding RENDERER = new EmptyBinding(1);
    public static final EmptyBinding EXECUTOR = new EmptyBinding(2);

    private CoreProviders() {
    }
}
