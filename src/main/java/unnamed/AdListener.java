package unnamed;

/**
 * Hears a full-screen ad's lifecycle and its reward (EmptyListener is the one that ignores them);
 * ad services set it through AdServiceBinder.setAdListener.
 */
public interface AdListener {
    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onDestroy();

    /** The reward the user earned, with the event and category it came with. */
    void onEvent(RewardItem item, String event, String category);
}
