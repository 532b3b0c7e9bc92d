package unnamed;

/** Told when an ad's content is ready and when its state changes. */
public interface ContentListener {
    void onReady();

    void onStateChanged();
}
