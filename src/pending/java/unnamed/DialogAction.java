package unnamed;

import android.app.Dialog;

public final class DialogAction implements Action {
    public final int action;
    public final PlayerFocusHost owner;

    public DialogAction(PlayerFocusHost playerFocusHost, int action) {
        this.action = action;
        this.owner = playerFocusHost;
        this.page = null;
    }

    /** A settings page's answer to a declined confirmation (ActionInvoker 14): the page comes back as it was. */
    public final ActivityContext page;

    public DialogAction(ActivityContext page, int action) {
        this.action = action;
        this.owner = null;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        if (this.page != null) {
            Action<UnitObject> onComplete = this.page.onComplete;
            if (onComplete != null) {
                onComplete.invoke();
            }
            return UnitObject.instance;
        }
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
