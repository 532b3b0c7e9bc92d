package unnamed;

public final class ClearCacheAction implements Callback3 {

    public final SettingsScreen2 owner;

    public ClearCacheAction(SettingsScreen2 owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        owner.clearCache();
        return UnitObject.instance;
    }
}
