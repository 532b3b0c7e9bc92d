package unnamed;

import android.view.ViewTreeObserver;

import studio.daldefen.ottnavigator.VodPlayer;

/**
 * One-argument callbacks that screens hand on by kind: 3 opens a channel picked in the main
 * screen's channel list sheet, 11 hooks a window-focus listener onto the
 * view tree it is given, 13 jumps the VOD player by the seconds chosen in the time-jump dialog.
 */
public final class SwitchableCallback implements UnaryFunction<Object, UnitObject> {
    public final int kind;
    public final Object target;

    public SwitchableCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final UnitObject invoke(Object argument) {
        switch (this.kind) {
            case 3:
                // A channel picked in the channel list sheet that the player left for the main
                // screen (ActionDispatcher 2): it opens in the player.
                PlayerLauncher.openChannel((android.app.Activity) this.target, (Channel) argument, null);
                return UnitObject.instance;
            case 7:
                // A recording's channel chosen from the player's list (ConfigInvoker kind 16): the
                // player switches there, as SwitchCallback kind 2 does for the key handler.
                SettingsHelper.applyChannel((Channel) argument, (PlaybackController) this.target);
                return UnitObject.instance;
            case 11:
                ((ViewTreeObserver) argument).addOnWindowFocusChangeListener((ViewTreeObserver.OnWindowFocusChangeListener) this.target);
                return UnitObject.instance;
            case 13: {
                // The dialog answers a signed number of seconds, counted from where playback is.
                VodPlayer player = (VodPlayer) this.target;
                long seconds = ((Number) argument).longValue();
                player.seekTo(Math.max(0L, player.getPositionMs() + seconds * 1000L));
                return UnitObject.instance;
            }
            default:
                throw new IllegalArgumentException("SwitchableCallback kind " + this.kind);
        }
    }
}
