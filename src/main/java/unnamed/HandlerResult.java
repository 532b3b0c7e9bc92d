package unnamed;

/**
 * What a request handler (BaseRequestHandler.handle) answers; its callers read nothing of it
 * through this type.
 */
public interface HandlerResult {
}
