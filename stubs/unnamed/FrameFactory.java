package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory) that no
 * module backs: it gives no value; kind tells which binding it is.
 */
public final class FrameFactory extends MemoProvider {

    public FrameFactory(int kind) {
        super(kind, null);
    }
}
