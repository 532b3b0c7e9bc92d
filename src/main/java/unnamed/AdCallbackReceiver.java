package unnamed;

/** Takes the callback that waits on a mediation adapter's answer (DelegatingAdListener). */
public interface AdCallbackReceiver {
    void setCallback(AdEventCallback callback);
}
