package unnamed;

import studio.daldefen.ottnavigator.VodPlayer;

/**
 * Runs when the user turns down the next episode: the player then stops at the end of
 * {@link #item} instead of going on.
 */
public final class NextEpisodeCallback implements Action<UnitObject> {
    public final PlayerControls2 player;
    public final VodPlayer vod;
    public final VodItem item;
    public final int kind;

    public NextEpisodeCallback(PlayerControls2 player, VodPlayer vod, VodItem item, int kind) {
        this.player = player;
        this.vod = vod;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        this.vod.promptedItem = null;
        this.vod.finishItem = this.item;
        return UnitObject.instance;
    }
}
