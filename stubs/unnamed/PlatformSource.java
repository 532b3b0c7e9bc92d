package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory) for the
 * platform's module, which no module backs here: it gives no value; kind tells which binding it is.
 */
public final class PlatformSource extends MemoProvider {

    public PlatformSource(int kind) {
        super(kind, null);
    }
}
