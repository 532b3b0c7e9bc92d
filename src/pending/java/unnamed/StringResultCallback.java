/*
 * Hands a future's outcome to a subscriber without handling it inline: both outcomes are posted as
 * tasks to the owner's executor along with the subscriber and the callback handler. The failure
 * task also receives this callback and the request id.
 */
package unnamed;

public final class StringResultCallback implements FutureCallback {
    public final ResultSubscriber subscriber;
    public final android.os.Handler callbackHandler;
    public final RequestOwner outer;
    public final String requestId;

    public StringResultCallback(RequestOwner owner, ResultSubscriber subscriber, String requestId, android.os.Handler handler) {
        super();
        this.subscriber = subscriber;
        this.requestId = requestId;
        this.callbackHandler = handler;
        this.outer = owner;
    }

    @Override
    public final void onError(Throwable throwable) {
        ListeningExecutor environment = this.outer.environment;
        environment.post(new FailureTask(this, throwable, this.subscriber, this.requestId, this.callbackHandler));
    }

    @Override
    public final void onResult(Object url) {
        ListeningExecutor environment = this.outer.environment;
        // The result is cast to String, so a result of any other type fails here before anything
        // is posted.
        environment.post(new SuccessTask(this.subscriber, ((String)url), this.callbackHandler, 0));
    }
}
