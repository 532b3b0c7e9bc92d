package unnamed;

/**
 * A future's callback: the listener that waits on the future tells it the value (onSuccess) or
 * the cause of the failure (onFailure). Its implementers give the two under several names; each
 * name hands on to the next, so an implementer overrides one name of each and receives both.
 */
public interface FutureCallback {
    default void onSuccess(Object value) { onComplete(value); }
    default void onComplete(Object value) { complete(value); }
    default void complete(Object value) { onValue(value); }
    default void onValue(Object value) { onMessage(value); }
    default void onMessage(Object value) { onPromiseFulfilled(value); }
    default void onPromiseFulfilled(Object value) { onResult(value); }
    default void onResult(Object value) { throw new IllegalStateException("no handler for the result " + value); }
    default void onFailure(Throwable error) { onError(error); }
    default void onError(Throwable error) { fail(error); }
    default void fail(Throwable error) { throw new IllegalStateException("no handler for the failure", error); }
}
