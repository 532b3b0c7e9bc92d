package unnamed;

/**
 * One ad source picked for a request: the adapter (or parsed response) that loads the ad, the
 * listener that relays its events, and the id it is known by in logs and reports.
 */
public final class AdCallbackHolder {
    public final Object adapter;
    public final DelegatingAdListener listener;
    public final String adapterId;

    public AdCallbackHolder(Object adapter, DelegatingAdListener listener, String adapterId) {
        this.adapter = adapter;
        this.listener = listener;
        this.adapterId = adapterId;
    }
}
