package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept; kind tells which binding of the module it is.
 */
public final class ConsentFactory extends MemoProvider {
    /** The component that the binding was built from; kept after source is let go. */
    public final Object components;

    public ConsentFactory(int kind, Object module) {
        super(kind, module);
        this.components = module;
    }
}
