package unnamed;

import java.util.List;

/**
 * What a ListScreen loads its items through: the host hands one in (ActionTask4), and CallbackTask
 * calls {@link #load} off the main thread for the chosen tab, StateUpdateTask then shows the list.
 */
public interface ItemLoader {

    /** One tab of the list (such as a season); its toString is the tab's label. */
    interface Query {
    }

    /** The items of {@code query}'s tab, in the order they are shown. */
    List load(Query query);
}
