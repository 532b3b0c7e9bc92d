package unnamed;

/**
 * The ad SDK's renderer-host component for one request (a stand-in for the SDK's generated
 * subcomponent): it keeps the graph and the request that it was made for and builds none of the
 * SDK's renderers.
 */
public final class RendererHost {
    public final ModuleDependencies parent;
    public final AdRequestComponent component;
    public final RequestContext requestContext;
    public final IoUtils ioUtils;

    public RendererHost(ModuleDependencies parent, AdRequestComponent component, RequestContext requestContext, IoUtils ioUtils) {
        this.parent = parent;
        this.component = component;
        this.requestContext = requestContext;
        this.ioUtils = ioUtils;
    }
}
