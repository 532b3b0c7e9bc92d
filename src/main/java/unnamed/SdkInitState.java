package unnamed;

/**
 * The SDK start's state that DispatchRunnable9 kind 8 finishes: it reports init to the store,
 * tells the listener and marks itself initialized.
 */
public final class SdkInitState {
    public interface Listener {
        void onInitFinished();
    }

    public final PersistentStore persistentStore;
    public final Listener listener;
    public boolean initialized;

    public SdkInitState(PersistentStore persistentStore, Listener listener) {
        this.persistentStore = persistentStore;
        this.listener = listener;
    }
}
