/*
 * Action that stores the chosen position as a string setting in owner's config, saves a snapshot
 * of all registered providers to the preference store, and then rebuilds the owner's menu.
 */
package unnamed;

public final class ReloadAction implements Action {
    public final ItemEditor owner;
    public final int position;

    public ReloadAction(ItemEditor owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public Object invoke() {
        owner.config.attributes.put(SettingKeys.byId(3), String.valueOf(position));
        UnitObject obj = UnitObject.instance;
        ProviderRegistry.instance.saveAll(new java.util.ArrayList<>(ProviderRegistry.allProviders),
                PrefKeys.store());
        owner.buildMenu();
        return UnitObject.instance;
    }
}
