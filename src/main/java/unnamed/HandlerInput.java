package unnamed;

/**
 * What a request handler (BaseRequestHandler.handle) is given beside the request's context and its
 * component sets; the handlers read nothing of it through this type.
 */
public interface HandlerInput {
}
