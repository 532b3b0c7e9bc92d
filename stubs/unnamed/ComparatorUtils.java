package unnamed;

/**
 * The ad SDK's default modules of this binding (stand-ins: the SDK's services are not rebuilt), so
 * each is a binding that no module backs and gives no value.
 */
public final class ComparatorUtils {
    public static final FlagSource FLAG_SOURCE = new FlagSource(0);
    public static final EmptyBinding RENDERER_SIGNALS = new EmptyBinding(1);
    public static final EmptyBinding STATE_FACTORY = new EmptyBinding(2);
    public static final EmptyBinding CONFIG_FACTORY = new EmptyBinding(3);

    private ComparatorUtils() {
    }
}
