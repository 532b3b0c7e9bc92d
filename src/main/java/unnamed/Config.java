package unnamed;

/** The ad request component's entry points: the renderer host that it makes for a request. */
public abstract class Config {
    /** Whether a loaded ad's refresh runs (ResultNotifier); off until a request's config turns it on. */
    public boolean enabled;

    public abstract RendererHost newRendererHost(RequestContext requestContext, IoUtils ioUtils);
}
