package unnamed;

/**
 * Told how storing a session ended (d16 passes both calls on to the SessionStoreCallback it wraps; MultiRoleHolder
 * completes a StoreRequest from them): onStoreFailed when it timed out or failed with a status, onStoreCompleted when it
 * completed.
 */
public interface SessionStoreCallback {
    void onStoreFailed(Object obj, long time, int status);

    void onStoreCompleted(long time);
}
