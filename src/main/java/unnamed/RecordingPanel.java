package unnamed;

/** A recording panel whose record button (ClickDispatcher kind 6) hands RECORD to its listener. */
public class RecordingPanel {
    public enum Action {
        RECORD
    }

    public interface Listener {
        void onAction(Action action);
    }

    public final Listener listener;

    public RecordingPanel(Listener listener) {
        this.listener = listener;
    }
}
