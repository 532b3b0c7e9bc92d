package unnamed;

/**
 * A listener binding of the ad SDK's component graph (a stand-in for the SDK's generated factory):
 * the value that its module gives, asked once and kept; kind tells which binding it is.
 */
public final class ListenerFactory extends MemoProvider {

    public ListenerFactory(Object module, int kind) {
        super(kind, module);
    }

    public ListenerFactory(int kind, Object module) {
        super(kind, module);
    }
}
