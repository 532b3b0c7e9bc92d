package unnamed;

/**
 * The VOD library's provider chip (VodLibraryFragment's filter chips): tapping it clears the provider
 * selection, as a tapped filter chip clears its filter (VodScreen's chip, DispatchTask10 kind 17).
 * A blank value is no selection (SettingsApplier.getSelectedSubtitleIds); the reloads that follow
 * are those the provider dialog runs after a change (SwitchAction kind 11).
 */
public final class ProviderFilterClear implements Action<UnitObject> {
    public final VodLibraryFragment fragment;

    public ProviderFilterClear(VodLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public UnitObject invoke() {
        SettingsDefaults2.selectedProviderIds.set("");
        ItemRegistry.reload();
        HomeCategoryCache.requestRefreshMasked(2, true);
        ProgrammeCache.requestRebuild(false);
        return UnitObject.instance;
    }
}
