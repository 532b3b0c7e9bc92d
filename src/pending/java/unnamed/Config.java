package unnamed;

/** The ad request component's entry points: the renderer host that it makes for a request. */
public abstract class Config {

    public abstract RendererHost newRendererHost(RequestContext requestContext, IoUtils ioUtils);
}
