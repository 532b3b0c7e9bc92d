package unnamed;

import java.util.List;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The premium settings' option that stores a provider with the account (shown while the account
 * holds fewer providers than its limit): a sheet of the saved providers that the account does not
 * hold yet (by name, an account entry's key); the chosen one is sent to the account
 * (CallbackRunner, DelayedReport). Closing it shows the premium settings again.
 */
public final class AddProviderAction implements Action<UnitObject> {
    public final SettingsScreen2 screen;
    public final List providers;
    public final AccountState account;
    public final int kind;

    public AddProviderAction(SettingsScreen2 screen, List providers, AccountState account, int kind) {
        this.screen = screen;
        this.providers = providers;
        this.account = account;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        OptionSheet sheet = new OptionSheet(14, null, BaseApplication.instance.getString(R.string.btn_add_provider), false);
        sheet.dismissOnBack = true;
        sheet.onAction = new DismissCallback(this.screen, 1);
        for (Object item : this.providers) {
            ProviderRegistry.ProviderEntry provider = (ProviderRegistry.ProviderEntry) item;
            boolean held = false;
            for (Object entry : this.account.cacheEntries) {
                if (Objects2.areEqual(((AccountState.CacheEntry) entry).key, provider.name)) {
                    held = true;
                    break;
                }
            }
            if (!held) {
                OptionSheet.addOption$default(sheet, provider.name, null, null, false, false, null, 358, null, null, null, null, false, null, null, false, null, null, null, new CallbackRunner(provider, this.screen), 524222);
            }
        }
        sheet.show(this.screen.activity);
        return UnitObject.instance;
    }
}
