package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value of its module, asked once and kept; a binding made for a kind alone has no module and
 * gives the empty value.
 */
public final class StateFactory extends MemoProvider {

    public StateFactory(Object module) {
        super(0, module);
    }

    public StateFactory(int kind) {
        super(kind, OptionalValue.EMPTY);
    }
}
