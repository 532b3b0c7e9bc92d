package unnamed;

/** A list shown a page at a time; its listener hears the pager's actions (MORE: show the next page). */
public final class ListPager {
    public final Listener listener;

    public ListPager(Listener listener) {
        this.listener = listener;
    }

    public enum Action {
        MORE
    }

    public interface Listener {
        void onAction(Action action);
    }
}
