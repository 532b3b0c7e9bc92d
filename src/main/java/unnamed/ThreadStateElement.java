package unnamed;

/**
 * A context element that installs thread-local state while a coroutine runs on a thread: update
 * installs it and gives the value it replaced, restore puts the thread's previous state back.
 */
public interface ThreadStateElement<S> extends ElementContext.Element2 {
    S update();

    void restore();
}
