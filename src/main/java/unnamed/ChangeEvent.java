package unnamed;

import studio.daldefen.ottnavigator.VodPlayer;

/**
 * The "next item" choice of the VOD player's prompt: running it plays {@link #nextItem}, as an
 * automatic advance to the next episode.
 */
public final class ChangeEvent implements Action<UnitObject> {
    /** The screen the next item was sent to, or null for the next episode here. */
    public final String target;
    /** What the prompt's cancel runs. */
    public final Action<UnitObject> cancelAction;
    public final boolean autoPlay;
    public final VodPlayer player;
    public final VodItem nextItem;

    public ChangeEvent(String target, Action<UnitObject> cancelAction, boolean autoPlay, VodPlayer player, VodItem nextItem) {
        this.target = target;
        this.cancelAction = cancelAction;
        this.autoPlay = autoPlay;
        this.player = player;
        this.nextItem = nextItem;
    }

    @Override
    public UnitObject invoke() {
        this.player.playItem(this.nextItem, false, true);
        return UnitObject.instance;
    }
}
