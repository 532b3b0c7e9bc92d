package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The answer that ServiceLocator.ChainedDispatcher waits for from the endpoint it is trying: true
 * makes that endpoint the one that serves every request from now on and sends the waiting request
 * to it; false moves on to the next endpoint of the chain.
 */
public final class ChainCallback implements Function1<Object, Object> {
    public final ServiceLocator.ChainedDispatcher owner;
    public final Endpoint endpoint;
    public final HttpRequest request;
    public final KtFunction2 onFailure;
    public final KtFunction1 onBody;
    public final int kind;

    public ChainCallback(ServiceLocator.ChainedDispatcher owner, Endpoint endpoint, HttpRequest request, KtFunction2 onFailure, KtFunction1 onBody, int kind) {
        this.owner = owner;
        this.endpoint = endpoint;
        this.request = request;
        this.onFailure = onFailure;
        this.onBody = onBody;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object usable) {
        if (Boolean.TRUE.equals(usable)) {
            owner.delegate = endpoint;
            owner.busy.set(false);
            endpoint.dispatch(request, onFailure, onBody);
        } else {
            owner.dispatchNext(request, onFailure, onBody);
        }
        return UnitObject.instance;
    }
}
