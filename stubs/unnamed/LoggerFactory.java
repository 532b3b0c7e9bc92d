package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module (delegate) gives, asked once and kept; kind tells which binding of the
 * module it is.
 */
public final class LoggerFactory extends MemoProvider {
    public final Object delegate;

    public LoggerFactory(int kind, Object module) {
        super(kind, module);
        this.delegate = module;
    }

    public LoggerFactory(Object module, int kind) {
        this(kind, module);
    }
}
