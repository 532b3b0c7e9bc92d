package unnamed;

/** What is told that an event happened. */
public interface EventTarget {
    void onEvent();
}
