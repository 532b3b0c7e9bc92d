package unnamed;

import android.util.Log;

/**
 * The second callback that a request dispatch gets beside its (status, error) one (SuccessCallback):
 * the endpoint hands it the answer's body, which goes on to the handler as CallbackAdapter4's
 * request form (kind 0) hands it. A failure known only by its name (onError) is logged and the
 * handler gets null, so a caller learns once, either way, that its request is done.
 */
public final class ErrorCallback implements KtFunction1 {
    public final KtFunction1 handler;
    public final Object request;

    public ErrorCallback(KtFunction1 handler, Object request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final Object invoke(Object body) {
        return new CallbackAdapter4(this.handler, null).invoke(body);
    }

    /** A failure that is known only by its name, such as a body that is not JSON. */
    public final void onError(String reason) {
        Log.w("ErrorCallback", reason + ": " + this.request);
        this.handler.invoke(null);
    }
}
