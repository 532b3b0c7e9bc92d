package unnamed;

/**
 * Receives the display callbacks of an ad view: selection, ready, hide, start, stop and resume.
 */
public interface DisplayListener {
    void onSelectionChanged(int selectedIndex);

    void onReady();

    void onHide();

    void onStart();

    void onStop();

    void onResume();
}
