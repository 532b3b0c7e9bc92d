package unnamed;

/**
 * A filter menu with tabs (ClickActionListener kind 3 selects its favourites tab, then refreshes
 * it). Nothing in the tree builds one yet; it holds the selected tab and redraws through onRefresh.
 */
public final class FilterMenu {
    public final Navigator<Tab> navigator = new Navigator<>();
    /** Redraws the menu for the selected tab; set by whoever shows the menu. */
    public Runnable onRefresh;

    public enum Tab {
        FAVORITE
    }

    public void refresh() {
        if (onRefresh != null) {
            onRefresh.run();
        }
    }

    /** The selected one of a menu's tabs. */
    public static final class Navigator<T> {
        public T selected;

        public void select(T value) {
            this.selected = value;
        }
    }
}
