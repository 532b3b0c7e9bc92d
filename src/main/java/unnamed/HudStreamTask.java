package unnamed;

/** Posted to the player's HUD queue (kind 17): plays the stream item on the current channel (HudTask). */
public final class HudStreamTask implements Runnable {
    public final PlayerHudUpdater hud;
    public final int kind;
    public final ListItem item;

    public HudStreamTask(PlayerHudUpdater hud, int kind, ListItem item) {
        this.hud = hud;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void run() {
        if (item != null) {
            new HudTask(hud, item, hud.controller.channel, 8).run();
        }
    }
}
