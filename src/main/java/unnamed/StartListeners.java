package unnamed;

/** Listeners told of a start: GeneralUtils kind 25 calls onStart on each it is handed. */
public final class StartListeners {
    private StartListeners() {
    }

    public interface Listener {
        void onStart();
    }
}
