package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Resolves a home-row card to the item it opens (ActionTask kind 5) and tells the registered
 * listeners of each resolve.
 */
public final class ChannelRegistry {
    public static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private ChannelRegistry() {
    }

    public static VodItem resolve(Card card) {
        VodItem item = card.item;
        for (Listener listener : listeners) {
            listener.onResolved(card, item);
        }
        return item;
    }

    public interface Listener {
        void onResolved(Card card, VodItem item);
    }
}
