package unnamed;

/**
 * The premium settings' option that buys more device slots for the account (shown while the
 * offer, PremiumManager.purchaseConfig, is on sale for the account's number of devices): the
 * offer's store product goes to the store's purchase flow; a failure's message is shown on the
 * screen as a sync failure's is. Billing here is a stand-in that answers unpaid.
 */
public final class AddDevicesAction implements Action<UnitObject> {
    public final AccountState account;
    public final int kind;
    public final SettingsScreen2 screen;

    public AddDevicesAction(AccountState account, int kind, SettingsScreen2 screen) {
        this.account = account;
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final UnitObject invoke() {
        new BillingManager(this.screen.activity).purchase(PremiumManager.purchaseConfig.key, false, new SyncErrorHandler(1, this.screen));
        return UnitObject.instance;
    }
}
