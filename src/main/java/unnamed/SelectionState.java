package unnamed;

import java.util.List;

/**
 * The channel selection that the lists share: the item currently chosen and the chosen entries.
 * Clearing it (a session closed, a favourites folder renamed) drops both before the lists are
 * told to refresh.
 */
public final class SelectionState {
    public static final SelectionState INSTANCE = new SelectionState();
    public static volatile Object current;
    public static volatile List<?> entries = DefaultValue.INSTANCE;

    private SelectionState() {
    }
}
