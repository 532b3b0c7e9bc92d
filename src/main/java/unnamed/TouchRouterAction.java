package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.VodPlayer;

/**
 * The VOD player's brightness drag (kind 0, GestureFactory's onBrightness): the given steps move
 * the player's brightness bar (0 to 255), and its listener sets the window's brightness and shows
 * the level. A locked screen or a player without its views ignores the drag.
 */
public final class TouchRouterAction implements Function1 {
    public final int kind;
    public final Object target;

    public TouchRouterAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object steps) {
        if (this.kind != 0) {
            throw new IllegalArgumentException("TouchRouterAction kind " + this.kind);
        }
        VodPlayer player = (VodPlayer) this.target;
        VodPlayer.PlayerViews views = player.views;
        if (views != null && !player.screenLocked) {
            int progress = Math.max(0, Math.min(255, views.brightnessBar.getProgress() + ((Number) steps).intValue()));
            views.brightnessBar.setProgress(progress);
            new BrightnessSeekListener(views, player).onProgress(progress);
        }
        return UnitObject.instance;
    }
}
