package unnamed;

/** A bar of actions whose "more" button (ClickDispatcher's default kind) hands MORE to its listener. */
public class BottomActionsBar {
    public enum Action {
        MORE
    }

    public interface Listener {
        void onAction(Action action);
    }

    public final Listener listener;

    public BottomActionsBar(Listener listener) {
        this.listener = listener;
    }
}
