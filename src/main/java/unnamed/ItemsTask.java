package unnamed;

import java.util.List;

/** ClickRouter's name for IndexedRunnable (the search panel's jump-by-name, kind 7; SearchResultKeyListener names it IndexedRunnable). */
public final class ItemsTask extends IndexedRunnable {
    public ItemsTask(List items, int kind, Object target) {
        super(items, kind, target);
    }
}
