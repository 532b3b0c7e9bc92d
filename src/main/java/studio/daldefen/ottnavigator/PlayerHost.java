package studio.daldefen.ottnavigator;

import unnamed.VodItem;

/** A screen that hosts a VOD player. */
public final class PlayerHost {
    private PlayerHost() {
    }

    /** What the host's player does: the item it has on, and playing another one. */
    public interface Actions {
        VodItem getMedia();

        void playItem(VodItem item);
    }
}
