package unnamed;

/**
 * Told how a media request that was sent to the receiver ended: completed with a status code (and
 * whatever the receiver sent back), or replaced by a newer request.
 */
public interface RequestCallback {
    void onRequestCompleted(Object result, long requestId, int statusCode);

    void onRequestReplaced(long requestId);
}
