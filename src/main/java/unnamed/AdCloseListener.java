package unnamed;

/** The user's way through a full-screen ad, as MultiDelegate receives it: progress, settling, back and close. */
public interface AdCloseListener {
    void onProgress(int progress);

    void onSettled();

    void onBack();

    void onClose();
}
