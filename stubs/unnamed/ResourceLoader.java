package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module, the handler registry, gives, asked once and kept.
 */
public final class ResourceLoader extends MemoProvider {
    public final HandlerRegistry module;

    public ResourceLoader(HandlerRegistry module) {
        super(0, module);
        this.module = module;
    }
}
