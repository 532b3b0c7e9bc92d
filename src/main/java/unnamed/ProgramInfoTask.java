package unnamed;

/** Posted to the player's HUD queue (kind 18): plays the guide programme on the current channel (HudTask). */
public final class ProgramInfoTask implements Runnable {
    public final ProgramEntry info;
    public final int kind;
    public final PlayerHudUpdater hud;

    public ProgramInfoTask(ProgramEntry info, int kind, PlayerHudUpdater hud) {
        this.info = info;
        this.kind = kind;
        this.hud = hud;
    }

    @Override
    public void run() {
        new HudTask(hud, new ListItem(info, false), hud.controller.channel, 8).run();
    }
}
