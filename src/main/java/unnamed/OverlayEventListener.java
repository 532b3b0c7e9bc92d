package unnamed;

/** Hears the life of an overlay (an ad or a web layer): created, buffering, progress, resumed, reset, closed. */
public interface OverlayEventListener {
    void onCreate();

    void onBuffering();

    void onProgress(int progress);

    void onResume();

    void onReset();

    void onClose();
}
