package unnamed;

/**
 * The session's listener among the full-screen ad's delegates (MultiDelegate's third): told when
 * the session settles, its progress, each record, when it is ready, closed, released and when the
 * user goes back.
 */
public interface SessionListener {
    void onSettled();

    void onProgress(int progress);

    void onEvent(ParcelableRecord record);

    void onReady();

    void onClose();

    void release();

    void onBack();
}
