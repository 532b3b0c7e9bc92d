package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Runs after the home filter entry of a VOD item's details menu is picked (kind 1, the one its
 * caller builds): the sheet stays open (OptionSheet.runItemAction) and the entry's check icon is
 * set again from whether the item's key is now among the home filter's values, as
 * MediaDetailsMenus.isInFavorites tells and as addOption set it at first.
 */
public final class FilterKeyAction implements Function1<OptionSheet.Item, UnitObject> {
    public final String filterKey;
    public final int kind;

    public FilterKeyAction(String filterKey, int kind) {
        this.filterKey = filterKey;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke(OptionSheet.Item item) {
        item.checkIconRes = UiUtils.getItemLayout(MediaDetailsMenus.isInFavorites(filterKey));
        return UnitObject.instance;
    }
}
