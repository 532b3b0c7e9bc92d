package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Runs when the licence server confirmed the licence: the store keeps the confirmation and the
 * premium manager reads its state again.
 */
public final class LicenseSuccessHandler implements Action<UnitObject> {
    public final int kind;

    public LicenseSuccessHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        LicenseStore.store.confirmed = true;
        PremiumManager manager = BaseApplication.instance.manager;
        if (manager != null) {
            manager.refreshPremiumState();
        }
        return UnitObject.instance;
    }
}
