package unnamed;

import android.app.Dialog;

public final class DialogAction implements Action {
    public final int action;
    public final PlayerFocusHost owner;

    public DialogAction(PlayerFocusHost playerFocusHost, int action) {
        this.action = action;
        this.owner = playerFocusHost;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                PlayerFocusHost playerFocusHost = this.owner;
                playerFocusHost.switchView(playerFocusHost.usePrimary ? playerFocusHost.primary : playerFocusHost.secondary, ListMode.Card);
                return UnitObject.instance;
            default:
                Dialog dialog = this.owner.dialog;
                if (dialog == null) {
                    dialog = null;
                }
                if (dialog.isShowing()) {
                    this.owner.updateDialog();
                }
                return UnitObject.instance;
        }
    }
}
