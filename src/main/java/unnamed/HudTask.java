package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Posted to the player's HUD queue (kind 8): plays the item from the archive on the channel, as
 * the archive moves on to the next programme.
 */
public final class HudTask implements Runnable {
    public final PlayerHudUpdater hud;
    public final ListItem item;
    public final Channel channel;
    public final int kind;

    public HudTask(PlayerHudUpdater hud, ListItem item, Channel channel, int kind) {
        this.hud = hud;
        this.item = item;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlayerActivity.startPlaybackWithDefaults(hud.activity, 1, item, channel, hud.controller.breadcrumb, 0, 0L, false, 112);
    }
}
