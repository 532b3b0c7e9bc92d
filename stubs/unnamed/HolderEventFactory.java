package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept; made with only a switch, no module backs it
 * and it gives no value.
 */
public final class HolderEventFactory extends MemoProvider {
    /** The graph's switch for this binding, kept as given. */
    public final boolean flag;

    public HolderEventFactory(Object module) {
        super(0, module);
        this.flag = false;
    }

    public HolderEventFactory(boolean flag) {
        super(0, null);
        this.flag = flag;
    }
}
