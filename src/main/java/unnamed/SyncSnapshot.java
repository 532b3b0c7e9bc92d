package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A synced snapshot as the packet reader (ActionDispatcher2's default kind) fills it: whether it is
 * complete, its items by key, and the order block (its size is the constructor's argument).
 */
public final class SyncSnapshot {
    public boolean complete;
    public final Map<String, SyncItem> items = new LinkedHashMap<>();
    public final int[] order;

    public SyncSnapshot(int orderSize) {
        this.order = new int[orderSize];
    }
}
