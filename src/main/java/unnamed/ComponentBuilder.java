/*
 * Collects the parts of an AdRuntimeComponent and builds it, adding a new MiscUtil(15) and
 * SessionStorage.
 */
package unnamed;

public final class ComponentBuilder implements ConfigBuilder2 {
    public FactorySource clock;

    public AdRequestModule esDescriptor;

    public final ModuleDependencies parameters;

    public RequestConfig sourceConfig;

    public SetHolder tsDescriptor;

    public ModuleInfo2 keyState;

    public ComponentBuilder(ModuleDependencies parameters) {
        this.parameters = parameters;
    }

    /**
     * Setters return this so calls can be chained.
     */
    @Override
    public final ConfigBuilder2 setClock(FactorySource clock) {
        this.clock = clock;
        return this;
    }

    /**
     * tsDescriptor, esDescriptor and keyState go through TinkKeyHelper.requireSet with their
     * classes first; clock and sourceConfig are not checked and may be passed as null.
     */
    @Override
    public final AdRuntimeComponent build() {
        TinkKeyHelper.requireSet(SetHolder.class, this.tsDescriptor);
        TinkKeyHelper.requireSet(AdRequestModule.class, this.esDescriptor);
        TinkKeyHelper.requireSet(ModuleInfo2.class, this.keyState);
        return new AdRuntimeComponent(
                this.parameters, new MiscUtil(15), this.tsDescriptor, this.esDescriptor, new SessionStorage(),
                this.keyState, this.clock, this.sourceConfig);
    }

    @Override
    public final ConfigBuilder2 setSource(RequestConfig sourceSpec) {
        this.sourceConfig = sourceSpec;
        return this;
    }
}
