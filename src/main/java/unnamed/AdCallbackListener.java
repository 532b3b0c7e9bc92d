package unnamed;

/**
 * Two of the ad SDK's listener calls that DelegatingListener forwards: a failure with its response
 * info (notifyError) and the end of the listeners' use (clearListeners). Only DelegatingListener
 * implements it; its callers (MultiDelegate) call it directly.
 */
public interface AdCallbackListener {
    void notifyError(ResponseInfoParcel info);

    void clearListeners();
}
