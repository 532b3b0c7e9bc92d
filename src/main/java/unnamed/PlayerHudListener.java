package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

/**
 * The player HUD's listeners, one kind each: the previous/next channel buttons, the "select
 * another" button (the channel list), a tap on the HUD's layers on touch devices, and the seek
 * slider's begin-tracking, position and end-tracking callbacks. Each acts through the HUD's
 * activity: a click or drag counts as user activity and restarts the HUD's timer, and letting go
 * of the slider seeks to its position (PlayerHud.getSeekBarMs).
 */
public final class PlayerHudListener implements View.OnClickListener, Function0<Unit>, Function1<Float, Unit> {
    public static final int PREVIOUS = 0;
    public static final int NEXT = 1;
    public static final int SELECT = 2;
    public static final int TAP = 3;
    public static final int BEGIN_TRACKING = 4;
    public static final int POSITION = 5;
    public static final int END_TRACKING = 6;

    public final PlayerHud hud;
    public final int kind;

    public PlayerHudListener(PlayerHud hud, int kind) {
        this.hud = hud;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        PlayerActivity activity = hud.activity;
        if (activity == null) {
            return;
        }
        switch (kind) {
            case PREVIOUS:
                activity.switchChannel(false);
                break;
            case NEXT:
                activity.switchChannel(true);
                break;
            case SELECT:
                if (activity.keyHandler != null) {
                    activity.keyHandler.performAction(InputEvent2.CHANNEL_LIST, null);
                }
                break;
            default:
                break;
        }
        activity.resetInactivityTimers(true);
    }

    /** The slider's begin- and end-tracking callbacks. */
    @Override
    public Unit invoke() {
        PlayerActivity activity = hud.activity;
        if (activity != null) {
            if (kind == END_TRACKING) {
                activity.seekToPosition(hud.getSeekBarMs());
            } else {
                activity.resetInactivityTimers(true);
            }
        }
        return Unit.INSTANCE;
    }

    /** The slider's position callback while it is dragged: the HUD stays up. */
    @Override
    public Unit invoke(Float position) {
        PlayerActivity activity = hud.activity;
        if (activity != null) {
            activity.resetInactivityTimers(false);
        }
        return Unit.INSTANCE;
    }
}
