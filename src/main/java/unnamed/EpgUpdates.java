package unnamed;

/**
 * Tells the guide's views that programmes changed after the fact (SwitchAction 6 re-offsets a
 * channel's programmes to a new time shift and then posts one NotifyTask for all channels).
 */
public final class EpgUpdates {
    /** Told on the main thread each time programmes were changed. */
    public static final ChangeNotifier listeners = new ChangeNotifier();

    private EpgUpdates() {
    }

    public static final class NotifyTask implements Runnable {
        @Override
        public void run() {
            listeners.notifyChanged();
        }
    }
}
