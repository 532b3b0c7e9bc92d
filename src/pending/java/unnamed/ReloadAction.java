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
        owner.config.settings.put(SettingKeys.byId(3), String.valueOf(position));
        UnitObject obj = UnitObject.instance;
        ProviderRegistry.write(StorageTargets.current.resolve(),
                ProviderRegistry.encode(ProviderRegistry.entries));
        owner.buildMenu();
        return UnitObject.instance;
    }
}
