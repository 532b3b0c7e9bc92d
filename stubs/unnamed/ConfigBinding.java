package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * configuration value that its source gives, asked once and kept; kind tells which binding of the
 * source it is.
 */
public final class ConfigBinding extends MemoProvider {

    public ConfigBinding(Object source, int kind) {
        super(kind, source);
    }
}
