package unnamed;

/**
 * The ad SDK's default-value modules (stand-ins: the SDK's services are not rebuilt), so each is a
 * binding that no module backs and gives no value; DefaultValues is the app graph's defaults.
 */
public class DefaultValue {
    public static final EmptyBinding instance = new EmptyBinding(0);
    public static final EmptyBinding empty = new EmptyBinding(1);
    public static final EmptyBinding FACTORY = new EmptyBinding(2);

    protected DefaultValue() {
    }
}
