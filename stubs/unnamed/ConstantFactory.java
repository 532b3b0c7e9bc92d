package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): made with
 * a value ({@link #of}), it gives that value; made with only a kind, no module backs it and it
 * gives no value.
 */
public final class ConstantFactory extends MemoProvider {

    public ConstantFactory(int kind) {
        super(kind, null);
    }

    private ConstantFactory(Object value) {
        super(0, value);
    }

    public static ConstantFactory of(Object value) {
        return new ConstantFactory(value);
    }
}
