package unnamed;

/**
 * What waits on a mediation adapter's answer through a DelegatingAdListener: the request's options,
 * the listener told when the adapter is done, whether an answer was already handed on, and where
 * the volume and the answer go.
 */
public abstract class AdEventCallback {
    public final AdRequestOptions sessionInfo;
    public final ResultConsumer listener;
    public boolean handled;

    public AdEventCallback(AdRequestOptions sessionInfo, ResultConsumer listener) {
        this.sessionInfo = sessionInfo;
        this.listener = listener;
    }

    public abstract void dispatchVolume(int volume);

    public abstract void dispatchResponse(ResponseInfoParcel response);
}
