package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.util.List;

public final class DialogAction implements Action, zy1 {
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

    /**
     * The add-provider code's dialog (LambdaTask kind 1) calls this on each refresh: once the saved
     * providers count differs from when it opened, a provider came in, so the code's dialog closes
     * and the providers dialog shows the new list.
     */
    public Activity activity;
    public CastDialogHelper providers;
    public int providerCount;

    public DialogAction(Activity activity, int action, CastDialogHelper providers) {
        this.action = action;
        this.owner = null;
        this.page = null;
        this.activity = activity;
        this.providers = providers;
        List current = ProviderRegistry.allProviders;
        this.providerCount = current == null ? 0 : current.size();
    }

    @Override
    public final Object invoke(Object arg) {
        QrCodeDialog codeDialog = (QrCodeDialog) arg;
        List current = ProviderRegistry.allProviders;
        int count = current == null ? 0 : current.size();
        if (count != this.providerCount) {
            this.providerCount = count;
            codeDialog.dismissDialog();
            CastDialogHelper.show(this.providers, this.activity);
        }
        return UnitObject.instance;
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
