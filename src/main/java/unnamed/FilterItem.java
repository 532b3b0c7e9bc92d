package unnamed;

/** An item that a filter looks at: its settings say whether it is on. */
public class FilterItem {
    public final Settings settings;

    public FilterItem(Settings settings) {
        this.settings = settings;
    }

    /** The item's on/off value. */
    public static class Settings {
        public boolean value;
    }
}
