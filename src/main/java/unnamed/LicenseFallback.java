package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Runs when no licence is confirmed (no stored account or token, or a refusal): the store drops
 * any confirmation and the premium manager reads its state again.
 */
public final class LicenseFallback implements Action<UnitObject> {
    public final int kind;

    public LicenseFallback(int kind) {
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        LicenseStore.store.confirmed = false;
        BaseApplication app = BaseApplication.instance;
        PremiumManager manager = app != null ? app.manager : null;
        if (manager != null) {
            manager.refreshPremiumState();
        }
        return UnitObject.instance;
    }
}
