package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

/**
 * A long press on the HUD's "select another" button: where a click opens the channel list
 * (PlayerHudListener.SELECT), the long press opens the category list. It counts as user activity.
 */
public final class SelectLongClick implements View.OnLongClickListener {
    public final PlayerHud hud;

    public SelectLongClick(PlayerHud hud) {
        this.hud = hud;
    }

    @Override
    public boolean onLongClick(View v) {
        PlayerActivity activity = hud.activity;
        if (activity == null) {
            return false;
        }
        if (activity.keyHandler != null) {
            activity.keyHandler.performAction(InputEvent2.CATEGORY_LIST, null);
        }
        activity.resetInactivityTimers(true);
        return true;
    }
}
