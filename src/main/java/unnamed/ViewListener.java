package unnamed;

/** The full-screen ad view's lifecycle, as MultiDelegate receives it. */
public interface ViewListener {
    void onCreate();

    void onStart();

    void onResume();

    void onStop();

    void onDestroy();
}
