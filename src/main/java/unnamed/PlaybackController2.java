package unnamed;

/**
 * The work TaskInvoker2 kind 0 runs for a key while an account session is open (ActionDispatcher4
 * kind 0 runs it only then). It keeps the key, its kind and the listener it was given; the tree
 * shows no work of its own, so running it changes nothing.
 */
public final class PlaybackController2 implements Action<UnitObject> {
    public final String key;
    public final int kind;
    public final PlaybackListener listener;

    public PlaybackController2(String key, int kind, PlaybackListener listener) {
        this.key = key;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public UnitObject invoke() {
        return UnitObject.instance;
    }

    /** Runs the work again (DispatchRunnable11 kind 10, which nothing builds yet). */
    public final void refresh() {
        invoke();
    }
}
