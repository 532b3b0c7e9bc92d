package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.util.List;

public final class DialogAction implements Action, UnaryFunction {
    public final int action;
    public final PlayerFocusHost owner;

    public DialogAction(PlayerFocusHost playerFocusHost, int action) {
        this.action = action;
        this.owner = playerFocusHost;
        this.page = null;
        this.activity = null;
    }

    /** A settings page's answer to a declined confirmation (ActionInvoker 14): the page comes back as it was. */
    public final ActivityContext page;

    public DialogAction(ActivityContext page, int action) {
        this.action = action;
        this.owner = null;
        this.page = page;
        this.activity = null;
    }

    /**
     * The cast sheet's add entry (DispatchLambda 12, kind 5): the renderer at the typed location is
     * looked up in the background; found, it joins DlnaCast's devices and is saved with the others
     * (Prefs.castHosts, one a line); either way SwitchFunction2 3 tells the user on the main thread.
     */
    public Activity activity;

    public DialogAction(int action, android.app.Activity activity) {
        this.action = action;
        this.owner = null;
        this.page = null;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object location) {
        if (this.providers != null) {
            return refreshCodeDialog((QrCodeDialog) location);
        }
        final String host = location == null ? "" : ((String) location).trim();
        final android.app.Activity activity = this.activity;
        TaskUtils.execute(() -> {
            final boolean result = HostTask.add(host);
            if (result) {
                String saved = Prefs.castHosts.getString(false);
                Prefs.castHosts.set(saved == null || saved.isEmpty() ? host : saved + "\n" + host);
            }
            TaskUtils.mainHandler.getValue().post(() -> new SwitchFunction2(activity, 3, host).invoke(Boolean.valueOf(result)));
            return UnitObject.instance;
        });
        return UnitObject.instance;
    }

    /**
     * The add-provider code's dialog (LambdaTask kind 1) calls this on each refresh: once the saved
     * providers count differs from when it opened, a provider came in, so the code's dialog closes
     * and the providers dialog shows the new list.
     */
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

    private Object refreshCodeDialog(QrCodeDialog codeDialog) {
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
