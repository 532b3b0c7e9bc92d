package unnamed;

public abstract class BaseRequestHandler implements ItemSource2 {
   public abstract HandlerResult handle(RequestContext context, ContextSetFactory factory, HandlerInput input);
}
