package unnamed;

/**
 * Stand-in for the ad SDK's internals: a binding of the component graph that hands out the module
 * it was built from. No ad is ever really loaded.
 */
public final class ModuleHolder extends MemoProvider {
    public final Object module;

    public ModuleHolder(int kind, Object module) {
        super(kind, module);
        this.module = module;
    }
}
