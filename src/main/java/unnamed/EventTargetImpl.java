package unnamed;

/**
 * An event target that DispatchRunnable2 kind 5 reaches through a weak reference: runAction runs the
 * action it is given when that is a Runnable, else it tells the target of the event.
 */
public final class EventTargetImpl implements EventTarget {
    public final Runnable onEvent;

    public EventTargetImpl(Runnable onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final void onEvent() {
        if (onEvent != null) {
            onEvent.run();
        }
    }

    public final void runAction(Object action) {
        if (action instanceof Runnable) {
            ((Runnable) action).run();
        } else {
            onEvent();
        }
    }
}
