package unnamed;

/**
 * The ad SDK's listener call that an ad is ready (DelegatingListener ignores it). Only
 * DelegatingListener implements it.
 */
public interface AdStateListener {
    void onReady();
}
