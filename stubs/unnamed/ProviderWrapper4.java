package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept; kind tells which binding of the module it is.
 */
public final class ProviderWrapper4 extends MemoProvider {

    public ProviderWrapper4(Object module, int kind) {
        super(kind, module);
    }
}
