package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory) that
 * also hands out the module it reads: as its components, its holder or its module.
 */
public final class ComponentHolder extends MemoProvider {
    public final Object components;
    public final Object holder;
    public final Object module;
    /** The module again, under the name ServiceFactory2 reads it by. */
    public final Object value;
    /** The module read as the web view host that a web view component runs in. */
    public final Object webViewHost;

    public ComponentHolder(int kind, Object module) {
        super(kind, module);
        this.components = module;
        this.holder = module;
        this.module = module;
        this.value = module;
        this.webViewHost = module;
    }
}
