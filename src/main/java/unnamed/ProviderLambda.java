package unnamed;

/**
 * The player's action menu entry for one provider ("live (provider)", MenuBuilder kind 9): the
 * channel picker opens on that provider's category (its id as the key, its name as the label),
 * then the menu's action runs.
 */
public final class ProviderLambda implements Action<UnitObject> {
    public final ProviderRegistry.ProviderEntry entry;
    public final int kind;
    public final Action action;

    public ProviderLambda(ProviderRegistry.ProviderEntry entry, int kind, Action action) {
        this.entry = entry;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final UnitObject invoke() {
        android.app.Activity activity = studio.daldefen.ottnavigator.BaseApplication.instance.activityTracker.currentActivity();
        if (activity != null) {
            RecentChannelsAction.openPicker(null, activity, new Category(ChannelCategory.Provider, String.valueOf(entry.id), entry.name), action);
        }
        return UnitObject.instance;
    }
}
