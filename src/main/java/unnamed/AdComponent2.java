package unnamed;

/**
 * The ad SDK's ad component for one request (a stand-in for the SDK's generated subcomponent): it
 * keeps the graph, the component that made it and the request it was made for and builds none of
 * the SDK's services.
 */
public final class AdComponent2 {
    public final ModuleDependencies module;
    public final AppComponent owner;
    public final RequestContext requestContext;
    public final RequestParams params;

    public AdComponent2(ModuleDependencies module, AppComponent owner, RequestContext requestContext, RequestParams params) {
        this.module = module;
        this.owner = owner;
        this.requestContext = requestContext;
        this.params = params;
    }
}
