package unnamed;

/**
 * Told the outcome of a service call: the result (onSuccess) or the cause of the failure
 * (onFailure). The ad loaders receive the two as onAdLoaded and onAdFailed.
 */
public interface ResultCallback {
    default void onSuccess(Object result) { onAdLoaded(result); }
    default void onAdLoaded(Object result) { throw new IllegalStateException("no handler for the result " + result); }
    default void onFailure(Throwable error) { onAdFailed(error); }
    default void onAdFailed(Throwable error) { throw new IllegalStateException("no handler for the failure", error); }
}
