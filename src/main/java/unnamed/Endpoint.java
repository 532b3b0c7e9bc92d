package unnamed;

/**
 * A server that the app's web API calls can go to. ServiceLocator.ChainedDispatcher holds a list of
 * them (ActionRunner2 builds it from the default server and URL servers): it asks each in turn to
 * check itself with enqueue, and the first that answers yes gets every later dispatch.
 */
public abstract class Endpoint {

    /** Sends the request; onBody gets the answer's body, onFailure (status code, error) when none came. */
    public abstract void dispatch(HttpRequest request, KtFunction2 onFailure, KtFunction1 onBody);

    /** Checks that this server can be used and answers the callback with true or false. */
    public abstract void enqueue(ChainCallback callback);
}
