/*
 * Abstract base for handlers that turn a context, factory and input into a result.
 */
package unnamed;

public abstract class BaseRequestHandler implements ObservableItemSource {
   public abstract HandlerResult handle(RequestContext context, ContextSetFactory factory, HandlerInput input);
}
