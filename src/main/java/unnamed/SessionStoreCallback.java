package unnamed;

/**
 * Told how storing a session ended (d16 passes both calls on to the SessionStoreCallback it wraps; MultiRoleHolder
 * completes a StoreRequest from them): b when it timed out or failed with a status, c when it
 * completed.
 */
public interface SessionStoreCallback {
    void b(Object obj, long time, int status);

    void c(long time);
}
