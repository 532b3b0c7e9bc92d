package unnamed;

/**
 * Base of the ad SDK's component graphs. Each graph answers the parts that it builds; asking a
 * graph for a part that it does not build fails.
 */
public abstract class BaseComponent {
    /** Which of the ad SDK's graphs this is (ComponentGraph passes 12). */
    public final int kind;

    protected BaseComponent() {
        this(0);
    }

    protected BaseComponent(int kind) {
        this.kind = kind;
    }

    private UnsupportedOperationException notBuilt(String part) {
        return new UnsupportedOperationException(getClass().getSimpleName() + " builds no " + part);
    }

    public BaseComponentHolder getComponentHolder() {
        throw notBuilt("component holder");
    }

    public EventLogger getEventLogger() {
        throw notBuilt("event logger");
    }

    public RendererHost getRendererHost() {
        throw notBuilt("renderer host");
    }

    public AdRequestOptions getRequestOptions() {
        throw notBuilt("request options");
    }

    public ObserverCollection getObserverCollection() {
        throw notBuilt("observer collection");
    }

    public AdComponent2 createAdComponent(RequestContext requestContext, RequestParams params) {
        throw notBuilt("ad component");
    }

    public AdSession createSession(ParserState state, ConfigContext context) {
        throw notBuilt("session");
    }

    public ActivityHolder createActivityHolder(RequestContext request, AdHolderModule source, ScopeListener listener) {
        throw notBuilt("activity holder");
    }

    public ComponentGraph createComponentGraph(RequestContext request, AdHolderModule source, ServiceComponents2 callback) {
        throw notBuilt("component graph");
    }

    public ComponentGraph createGraph(RequestContext requestContext, AdHolderModule holder, ServiceComponents2 components) {
        throw notBuilt("graph");
    }
}
