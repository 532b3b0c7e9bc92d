package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A screen that lists entries (ActionTask6 kind 2; meaning read from the shape only). */
public class ItemsScreen extends BaseScreen {
    /** the entries the items screens list */
    public static final List<Entry> ENTRIES = new ArrayList<>();

    /** one listed entry: its title */
    public static final class Entry {
        public final String title;

        public Entry(String title) {
            this.title = title;
        }
    }
}
