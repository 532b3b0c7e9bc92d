/*
 * Action that asks its settings screen to clear the cache, then returns the unit object.
 */
package unnamed;

public final class ClearCacheAction implements Action {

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
