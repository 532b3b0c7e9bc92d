package unnamed;

/**
 * A place on the VOD screen's back stack (kind 10: a provider's group, pushed when the provider is
 * opened); running it goes back there (ActivityNavigator.navigateTo).
 */
public final class NavigationAction implements Action {
    public final int kind;
    public final ProviderRegistry.ProviderEntry entry;

    public NavigationAction(int kind, ProviderRegistry.ProviderEntry entry) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        Analytics.navigator.navigateTo(new GroupItem(entry));
        return UnitObject.instance;
    }
}
