package unnamed;

import android.view.View;

/**
 * A transport button of the player's panel (PlayerPanelDialog.setupButton): the click counts as
 * activity on the panel, so its auto-hide waits again, as a settings button's click does
 * (ClickAction2 kind 1), and then runs the button's action. kind 0 is the only one given.
 */
public final class PanelActionClick implements View.OnClickListener {
    public final PlayerPanelDialog panel;
    public final int kind;
    public final Action<UnitObject> action;

    public PanelActionClick(PlayerPanelDialog panel, int kind, Action<UnitObject> action) {
        this.panel = panel;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        panel.lastInteraction = System.currentTimeMillis() + TaskUtils.retryDelay;
        action.invoke();
    }
}
