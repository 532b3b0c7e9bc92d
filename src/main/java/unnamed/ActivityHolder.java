package unnamed;

/**
 * The ad SDK's activity-scoped component (a stand-in for the SDK's generated subcomponent): it
 * keeps the graph, its parent registry and the scope that it was made for and builds none of the
 * SDK's services.
 */
public final class ActivityHolder extends BaseComponent {
    public final ModuleDependencies modules;
    public final ComponentRegistry parent;
    public final RequestContext request;
    public final AdHolderModule source;
    public final ScopeListener listener;
    /** The activity the ad is shown in (ProducerSupplier kind 0 scopes it); an ad SDK stand-in, none until set. */
    public android.app.Activity activity;

    public ActivityHolder(ModuleDependencies modules, ComponentRegistry parent, RequestContext request, AdHolderModule source, ScopeListener listener) {
        this.modules = modules;
        this.parent = parent;
        this.request = request;
        this.source = source;
        this.listener = listener;
    }
}
